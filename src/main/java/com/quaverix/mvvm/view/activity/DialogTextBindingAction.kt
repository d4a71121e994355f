/*
 * Sets up a dialog's content by kind: an activity popup or a bare image popup, both on the
 * frame-image layout, or a centred notice on the nested-scroll layout. Each kind wires one view to
 * FragmentClickListener with its own code, 10, 11 or 12, and that code is how the listener tells
 * these dialogs apart.
 */
package com.quaverix.mvvm.view.activity

import android.view.Gravity
import com.melvitix.tools.base.FastDialogFragment
import databinding.FrameImageTitleBinding
import databinding.NestedScrollTitleBinding
import com.dorvetec.mhqq.quaverix.R

class DialogTextBindingAction(private val fragment: FastDialogFragment<*>, private val kind: Int) : (Any) -> Unit {

    override fun invoke(delegate: Any) {
        when (kind) {
            0 -> (delegate as FrameImageTitleBinding).apply {
                subtitleText.text = fragment.getString(R.string.activity_popup_subtitle)
                titleText.text = fragment.getString(R.string.activity_popup_title)
                iconImage.setOnClickListener(FragmentClickListener(fragment, 10))
            }
            1 -> (delegate as NestedScrollTitleBinding).apply {
                titleText.text = fragment.getString(R.string.notice_title)
                titleText.gravity = Gravity.CENTER
                tvViewTip.text = fragment.getString(R.string.notice_footer)
                tvViewTip.gravity = Gravity.CENTER
                contentText.text = fragment.getString(R.string.notice_confirm)
                contentText.setOnClickListener(FragmentClickListener(fragment, 11))
            }
            else -> (delegate as FrameImageTitleBinding).apply {
                // Texts are left as the layout supplies them; only the image gets a click handler.
                iconImage.setOnClickListener(FragmentClickListener(fragment, 12))
            }
        }
    }
}
