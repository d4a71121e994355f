/*
 * Tracks one purchase through the stages of the Stage enum. Each method acts only from the stages
 * it allows; otherwise it returns false or null and changes nothing, so events that arrive out of
 * order are ignored. A screenMode of 1 or less keeps the flow in PRODUCT where a larger value uses
 * CASHIER. Only `finish` returns the flow to IDLE.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem

class ReaderPurchaseFlow {
    var stage = Stage.IDLE
        private set
    var purchase: ReaderPurchase? = null
        private set

    /**
     * A new purchase source can only be taken while idle or on the product stage.
     */
    val canChooseProduct get() = stage == Stage.IDLE || stage == Stage.PRODUCT

    fun openWallet(source: ReaderPurchase) =
        if (canChooseProduct) {
            purchase = source
            stage = Stage.WALLET
            true
        } else false

    /**
     * Gives back the purchase stored by `openWallet` and moves to PRODUCT. Outside WALLET it
     * returns null.
     */
    fun walletReturned() = if (stage == Stage.WALLET) {
        stage = Stage.PRODUCT
        purchase
    } else null

    fun showProduct(source: ReaderPurchase) =
        if (canChooseProduct) {
            purchase = source
            stage = Stage.PRODUCT
            true
        } else false

    fun chooseProduct(source: ReaderPurchase, screenMode: Int) =
        if (canChooseProduct) {
            purchase = source.copy(product = source.product?.copy(), channel = source.channel?.copy())
            // For example, screenMode 2 goes to CASHIER and screenMode 1 stays on PRODUCT.
            stage = if (screenMode <= 1) Stage.PRODUCT else Stage.CASHIER
            true
        } else false

    fun refreshProduct(product: PayItem?) {
        if (stage == Stage.PRODUCT || stage == Stage.CASHIER) {
            val current = purchase ?: return
            // Switching to a product with another id leaves CASHIER for PRODUCT. The same id keeps
            // the current stage.
            if (current.product?.id != product?.id) stage = Stage.PRODUCT
            purchase = current.copy(product = product?.copy())
        }
    }

    /**
     * Returns null without changing anything unless the flow is on PRODUCT or CASHIER with a
     * stored purchase that has a product.
     */
    fun beginOrder(channel: CheckoutCounter): ReaderPurchase? {
        if (stage != Stage.PRODUCT && stage != Stage.CASHIER) return null
        val current = purchase ?: return null
        current.product ?: return null
        return current.copy(product = current.product.copy(), channel = channel.copy()).also {
            purchase = it
            stage = Stage.ORDERING
        }
    }

    fun orderCreated() = if (stage == Stage.ORDERING) {
        stage = Stage.PAYING
        true
    } else false

    fun paymentReturned(success: Boolean, screenMode: Int) =
        if (stage == Stage.PAYING) {
            // Success waits for confirmation. A failure goes back to product or cashier, following
            // the same screenMode rule as `chooseProduct`.
            stage = when {
                success -> Stage.CONFIRMING
                screenMode <= 1 -> Stage.PRODUCT
                else -> Stage.CASHIER
            }
            true
        } else false

    fun closeCashier() {
        if (stage == Stage.CASHIER) stage = Stage.PRODUCT
    }

    fun finish() {
        stage = Stage.IDLE
        purchase = null
    }

    enum class Stage {
        IDLE,
        PRODUCT,
        CASHIER,
        ORDERING,
        PAYING,
        CONFIRMING,
        WALLET,
    }
}
