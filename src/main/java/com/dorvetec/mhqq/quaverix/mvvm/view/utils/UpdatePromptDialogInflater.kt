/*
 * Inflates dialog_update_prompt and returns its binding, built from a FrameLayout root and the
 * cancel, content and install text views. tv_update_version is checked last and must exist but is
 * not stored. The ids are taken in that order, and the first missing one ends the lookups and
 * surfaces as a NullPointerException naming the resource.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvetec.mhqq.quaverix.R
import databinding.DialogUpdatePromptBinding

internal object UpdatePromptDialogInflater: (LayoutInflater)-> DialogUpdatePromptBinding {
    override fun invoke(i: LayoutInflater): DialogUpdatePromptBinding {
        val rootView = i.inflate(R.layout.dialog_update_prompt, null, false)
        var id:Int? = null
        var tvUpdateCancel: TextView
        var tvUpdateContent: TextView
        var tvUpdateInstall: TextView
        // Leaves at the first required view that is missing; id then holds its resource id
        second@ do {
            do {
                id = R.id.tv_update_cancel
                tvUpdateCancel = ViewBindings.findChildViewById(rootView, R.id.tv_update_cancel) as TextView? ?: break@second
                id = R.id.tv_update_content
                tvUpdateContent = ViewBindings.findChildViewById(rootView, R.id.tv_update_content) as TextView? ?: break@second
                id = R.id.tv_update_install
                tvUpdateInstall = ViewBindings.findChildViewById(rootView, R.id.tv_update_install) as TextView? ?: break@second
                id = R.id.tv_update_version
                // Because this check comes last, a missing tv_update_version is reported only
                // after the three stored views have all been found.
                if (ViewBindings.findChildViewById(rootView, R.id.tv_update_version) as TextView? == null) break@second
                return DialogUpdatePromptBinding(rootView as FrameLayout, tvUpdateCancel, tvUpdateContent, tvUpdateInstall)
            } while (false)
        } while (false)
        // id holds the last id assigned before the break, which is the one that was not found.
        val missingResourceName = rootView.resources.getResourceName(id!!)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
    }
}
