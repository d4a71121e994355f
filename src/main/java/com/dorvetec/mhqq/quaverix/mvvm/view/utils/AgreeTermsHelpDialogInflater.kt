/*
 * Maps a LayoutInflater to the binding for dialog_title_two_button_vertical. It inflates that
 * layout and looks up tv_left, tv_msg and tv_title in that order. It returns a binding with the
 * FrameLayout root and all three views; the first view not found ends the lookups and is named in
 * a NullPointerException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonVerticalBinding

internal object AgreeTermsHelpDialogInflater: (LayoutInflater) -> DialogTitleTwoButtonVerticalBinding {
    override fun invoke(i: LayoutInflater): DialogTitleTwoButtonVerticalBinding {
        val rootView = i.inflate(R.layout.dialog_title_two_button_vertical, null, false)
        var id:Int? = null
        var tvLeft: TextView
        var tvMsg: TextView
        var tvTitle: TextView
    // Leaves at the first required view that is missing; id then holds its resource id
    second@ do {
            do {
                id = R.id.tv_left
                tvLeft = ViewBindings.findChildViewById(rootView, R.id.tv_left) as TextView? ?: break@second
                id = R.id.tv_msg
                tvMsg = ViewBindings.findChildViewById(rootView, R.id.tv_msg) as TextView? ?: break@second
                id = R.id.tv_title
                tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title) as TextView? ?: break@second
                // The root is cast to FrameLayout; any other root type throws ClassCastException
                // here.
                return DialogTitleTwoButtonVerticalBinding(rootView as FrameLayout, tvLeft, tvMsg, tvTitle)
            } while (false)
        } while (false)
        // Every break follows an assignment to id, so id!! cannot fail here.
        val missingResourceName = rootView.resources.getResourceName(id!!)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
    }
}
