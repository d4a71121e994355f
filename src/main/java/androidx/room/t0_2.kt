/*
 * Tracks per-table versions for a flow collector and keeps the previous version array in the
 * shared Ref a.
 */
package androidx.room

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Emits the names of the tables whose version changed since the previous emission.
internal class t0_2(
    @JvmField val a: Ref.ObjectRef<IntArray?>,
    @JvmField val b: Boolean,
    @JvmField val c: FlowCollector<Set<String>>,
    @JvmField val d: Array<String>,
    @JvmField val e: IntArray
) : FlowCollector<Any?> {

    /**
     * The first call emits all of d only when b is set; later calls compare versions at indices e,
     * so d [x, y], e [0, 1], old [3, 5] and new [3, 6] emit only {y}, and no change emits nothing.
     */
    suspend fun c(current: IntArray) {
        when (a.element) {
            null -> {
                if (b) c.emit(d.toSet())
            }
            else -> {
                d.foldIndexed(mutableListOf<String>()) { index, acc, tableName ->
                    val oldVersion = checkNotNull(a.element)[e[index]]
                    val newVersion = current[e[index]]
                    if (oldVersion != newVersion) acc.add(tableName)
                    acc
                }.takeIf { it.isNotEmpty() }?.let { c.emit(it.toSet()) }
            }
        }
        // Stored even when nothing was emitted, so the next call compares against this array.
        a.element = current
    }

    override suspend fun emit(value: Any?) = c(value as IntArray)

}
