/*
 * Empty marker interface that declares no methods at all.
 */
package app.user.contract;

public interface UnusedMarker {
}
