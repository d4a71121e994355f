/*
 * Abstract iterable of T with an empty companion object.
 */
package app.util

abstract class ElementIterable<T> : Iterable<T> {
    companion object
}
