/*
 * Extends z_2 with a suspending typed transaction call and a suspending boolean query.
 */
package androidx.room

internal interface r0_2 : z_2 {
    suspend fun <T> a(type: `Transactor$SQLiteTransactionType`, block: Function2<*, *, *>): T

    suspend fun c(): Boolean
}
