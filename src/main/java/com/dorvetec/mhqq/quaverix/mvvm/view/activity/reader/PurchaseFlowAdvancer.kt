/*
 * Function object that advances the activity's purchase flow when invoked.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

// 购买流程委托
internal class PurchaseFlowAdvancer(
    private val activity: ComicReaderActivity
) : () -> Unit {
    override fun invoke() {
        activity.advancePurchaseFlow()
    }
}
