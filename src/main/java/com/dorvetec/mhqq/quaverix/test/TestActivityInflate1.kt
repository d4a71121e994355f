/*
 * Inflates the test layout and wraps its root in ActivityTestBinding, serving as a
 * LayoutInflater-to-binding function.
 */
package com.dorvetec.mhqq.quaverix.test

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ActivityTestBinding
import androidx.viewbinding.ViewBindings

internal object TestActivityInflate1 : (LayoutInflater) -> ActivityTestBinding {
    override fun invoke(p0: LayoutInflater): ActivityTestBinding {
        val view = p0.inflate(2131427385, null, false)

        // The required TextView must exist; if absent, its resource name is put into the thrown
        // exception's message.
        val textView = ViewBindings.findChildViewById(view, 2131231622) as TextView?
        if (textView == null) {
            val missingId = view.getResources().getResourceName(2131231622)
            throw NullPointerException("Missing required view with ID: " + missingId)
        } else {

            return ActivityTestBinding(view as ConstraintLayout)

        }
    }
}
