/*
 * Inflates dialog_tours_hint and returns a binding that keeps only its FrameLayout root. tv_hint,
 * tv_left, tv_msg and tv_subtitle are each required, in that order, without being stored. The
 * first missing id is named in a thrown NullPointerException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogToursHintBinding

internal object ToursDialogInflater: (LayoutInflater)-> DialogToursHintBinding {
    override fun invoke(i: LayoutInflater): DialogToursHintBinding {
        // Inflated with a null parent and attachToRoot false, so the returned root is detached and
        // the caller places it.
        val rootView = i.inflate(R.layout.dialog_tours_hint, null, false)
        var id:Int? = null
        // Leaves at the first required view that is missing; id then holds its resource id
        second@ do {
            do {
                id = R.id.tv_hint
                if (ViewBindings.findChildViewById(rootView, R.id.tv_hint) as TextView? == null) break@second
                id = R.id.tv_left
                if (ViewBindings.findChildViewById(rootView, R.id.tv_left) as TextView? == null) break@second
                id = R.id.tv_msg
                if (ViewBindings.findChildViewById(rootView, R.id.tv_msg) as TextView? == null) break@second
                id = R.id.tv_subtitle
                if (ViewBindings.findChildViewById(rootView, R.id.tv_subtitle) as TextView? == null) break@second
                // Reached only when all four lookups found views that cast to TextView.
                return DialogToursHintBinding(rootView as FrameLayout)
            } while (false)
        } while (false)
        val missingResourceName = rootView.resources.getResourceName(id!!)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))

    }
}
