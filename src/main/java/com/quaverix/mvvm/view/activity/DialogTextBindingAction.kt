package com.quaverix.mvvm.view.activity

import android.view.Gravity
import com.melvitix.tools.base.FastDialogFragment
import databinding.FrameImageTitleBinding
import databinding.NestedScrollTitleBinding

/**
 * Kind 0 and the else branch expect a FrameImageTitleBinding, and kind 1 expects a
 * NestedScrollTitleBinding. A binding of the wrong type throws ClassCastException.
 */
class DialogTextBindingAction(private val fragment: FastDialogFragment<*>, private val kind: Int) : (Any) -> Unit {

    override fun invoke(delegate: Any) {
        when (kind) {
            0 -> (delegate as FrameImageTitleBinding).apply {
                subtitleText.text = fragment.getString(2131820588)
                titleText.text = fragment.getString(2131820589)
                iconImage.setOnClickListener(FragmentClickListener(fragment, 10))
            }
            1 -> (delegate as NestedScrollTitleBinding).apply {
                titleText.text = fragment.getString(2131821243)
                titleText.gravity = Gravity.CENTER
                tvViewTip.text = fragment.getString(2131821242)
                tvViewTip.gravity = Gravity.CENTER
                contentText.text = fragment.getString(2131821275)
                contentText.setOnClickListener(FragmentClickListener(fragment, 11))
            }
            else -> (delegate as FrameImageTitleBinding).apply {
                // Only the icon is wired here. The texts keep whatever the layout or the caller
                // already set.
                iconImage.setOnClickListener(FragmentClickListener(fragment, 12))
            }
        }
    }
}
