/*
 * Holds an empty JVM entry point that runs nothing when started.
 */
package com.dorvetec.mhqq.quaverix

object TestUtils {
    @JvmStatic
    fun main(args: Array<String>) {
    }
}
