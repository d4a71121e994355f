/*
 * Describes one chapter purchase: which comic and chapter, whether it is ahead, and the optional
 * product and payment channel chosen for it. It decides whether the chapter can be unlocked
 * automatically.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem

data class ReaderPurchase(
    val comicId: String,
    val chapterId: String,
    val isAhead: Boolean,
    val product: PayItem? = null,
    val channel: CheckoutCounter? = null,
) {
    /**
     * True only if every check passes: same comic, same chapter, not status 1, unlock type 1
     * allowed, free set, and enough balance. For example, a balance of 30 is enough for a price of
     * 30.
     */
    fun canAutoUnlock(
        currentComicId: String,
        chapter: ChapterList?,
        balance: Int,
        free: Boolean,
    ) =
        currentComicId == comicId &&
                chapter != null &&
                chapter.chapter_id == chapterId &&
                chapter.status != 1 &&
                chapter.unlockType.contains(1) &&
                free &&
                balance >= chapter.price

    /**
     * Returns comicId only when the product type is 9. It returns null otherwise, including when
     * no product is set.
     */
    fun getOrderComicId() = comicId.takeIf { product?.type == 9 }
}
