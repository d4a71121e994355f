/*
 * Inflates dialog_unlock_by_ad and returns its binding, built from a FrameLayout root plus
 * iv_close, tv_ad and tv_watch_ad. Six ids are checked in order; iv_close_2, tv_cancel and tv_hint
 * only need to exist. The first absent id ends the sequence and is reported by resource name in a
 * NullPointerException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melvitix.tools.widget.round.RoundTextView
import com.dorvetec.mhqq.quaverix.R
import databinding.DialogUnlockByAdBinding

internal object UnlockByAdDialogInflater: (LayoutInflater) -> DialogUnlockByAdBinding {
    override fun invoke(i: LayoutInflater): DialogUnlockByAdBinding {
        val rootView = i.inflate(R.layout.dialog_unlock_by_ad, null, false)
        // Written before each lookup so the error can name the view that failed.
        var id:Int? = null
        var ivClose: ImageView
        var tvAd: RoundTextView
        var tvWatchAd: RoundTextView
    // Leaves at the first required view that is missing; id then holds its resource id
    second@ do {
            do {
                id = R.id.iv_close
                ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close) as ImageView? ?: break@second
                id = R.id.iv_close_2
                if (ViewBindings.findChildViewById(rootView, R.id.iv_close_2) as ImageView? == null) break@second
                id = R.id.tv_ad
                // tv_ad is cast to RoundTextView, so a plain TextView under that id throws
                // ClassCastException.
                tvAd = ViewBindings.findChildViewById(rootView, R.id.tv_ad) as RoundTextView? ?: break@second
                id = R.id.tv_cancel
                // tv_cancel is checked as a plain TextView; it is not stored, so the binding
                // offers no field for it.
                if (ViewBindings.findChildViewById(rootView, R.id.tv_cancel) as TextView? == null) break@second
                id = R.id.tv_hint
                if (ViewBindings.findChildViewById(rootView, R.id.tv_hint) as TextView? == null) break@second
                id = R.id.tv_watch_ad
                tvWatchAd = ViewBindings.findChildViewById(rootView, R.id.tv_watch_ad) as RoundTextView? ?: break@second
                return DialogUnlockByAdBinding(rootView as FrameLayout, ivClose, tvAd, tvWatchAd)
            } while (false)
        } while (false)
        val missingResourceName = rootView.resources.getResourceName(id!!)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
    }
}
