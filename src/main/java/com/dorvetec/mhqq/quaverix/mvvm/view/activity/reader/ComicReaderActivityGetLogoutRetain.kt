/*
 * Builds the dialog_read_urge view binding by hand: inflates the layout detached, checks three
 * child IDs, and returns a DialogReadUrgeBinding holding the root, the photo image and the tvTitle
 * text view. Any missing view throws NullPointerException naming its resource, so a returned
 * binding always has every required view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogReadUrgeBinding

/**
 * 获取注销保留对话框绑定对象
 */
fun inflateReadUrgeDialog(inflater: LayoutInflater): DialogReadUrgeBinding {
    // With no parent and attachToRoot false, the layout root comes back detached; it is later cast
    // to ConstraintLayout.
    val rootView = inflater.inflate(R.layout.dialog_read_urge, null, false)
    val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.photo_image)
    if (imageView == null) {
        val missingId = rootView.resources.getResourceName(R.id.photo_image)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvTitle)
    if (textView == null) {
        val missingId = rootView.resources.getResourceName(R.id.tvTitle)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    // tv_title, unlike tvTitle, is only required to exist and is not stored in the binding.
    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title) == null) {
        val missingId = rootView.resources.getResourceName(R.id.tv_title)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    return DialogReadUrgeBinding(rootView as ConstraintLayout, imageView, textView)
}
