/*
 * Routes a two-argument call by type. Type 0 casts first and second to ComicViewNewHelper and
 * ComicView, casts both arguments to Float and passes them to ComicReaderActivity.onReaderTouch.
 * Any other type casts them differently and calls CombinedContext.b. A mismatched cast throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.melvitix.reader.lib.comic.view.ComicView
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ReaderZoomCallback(
    val type: Int,
    val first: Any,
    val second: Any
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> ComicReaderActivity.onReaderTouch(
                first as ComicViewNewHelper,
                second as ComicView,
                p1 as Float, p2 as Float
            )
            else -> CombinedContext.b(
                first as Array<out CoroutineContext>,
                second as Ref.IntRef,
                p1 as Unit, p2 as CoroutineContext.Element
            )
        }
    }
}
