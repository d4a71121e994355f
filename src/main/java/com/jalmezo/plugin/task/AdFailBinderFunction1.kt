/*
 * Fills the ad-failure dialog binding: it sets the title, subtitle and button labels from string
 * resources, loads a failure image into ivBigCoin through Coil, and hides the direct button when
 * hideDirectButton is true. Both buttons get a DismissAndInvokeClickListener with the same
 * fragment and retryListener, and they differ only by the code, 0 for retry and 1 for direct.
 */
package com.jalmezo.plugin.task

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.jalmezo.plugin.task.activity.WelfareGrayButtonClickAction
import com.melvitix.tools.base.FastDialogFragment
import com.jalmezo.plugin.task.databinding.DialogTaskImgTwoButtonBinding

internal class AdFailBinderFunction1(
    private val fragment: FastDialogFragment<*>,
    private val hideDirectButton: Boolean,
    otherButtonText: WelfareGrayButtonClickAction
) : Function1<Any, Unit> {
    private val retryListener = otherButtonText

    /**
     * p1 must be a DialogTaskImgTwoButtonBinding; anything else throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        (p1 as DialogTaskImgTwoButtonBinding).apply {
            titleText.text = fragment.getString(R.string.ad_fail)
            subtitleText.text = fragment.getString(R.string.ad_try_again)
            val imageLoader = Coil.imageLoader(this.ivBigCoin.context)
            val request = ImageRequest.Builder(this.ivBigCoin.context)
                .data(R.mipmap.icon_ad_load_fail)
                .target(this.ivBigCoin)
                .build()
            // enqueue returns at once, so the image appears after the texts and listeners are
            // already set.
            imageLoader.enqueue(request)
            val retryButton = retryButton
            retryButton.text = fragment.getString(R.string.try_again_later)
            val directButton = directButton
            directButton.text = fragment.getString(R.string.receive_directly)
            val i = if (hideDirectButton) View.GONE else View.VISIBLE
            directButton.visibility = i
            val onDismissWithBenefit = retryListener
            retryButton.setOnClickListener(DismissAndInvokeClickListener(fragment, onDismissWithBenefit, 0))
            directButton.setOnClickListener(DismissAndInvokeClickListener(fragment, onDismissWithBenefit, 1))
        }
    }
}
