/*
 * Inflates dialog_read_urge and builds its DialogReadUrgeBinding by hand, looking up each required
 * child by id. A missing child throws a NullPointerException carrying the id's full resource name,
 * and a child that is present but of the wrong type throws ClassCastException. Because the object
 * is itself a (LayoutInflater) -> DialogReadUrgeBinding function, it can be passed directly
 * wherever a binding factory is expected.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogReadUrgeBinding

private object LogoutRetainInflater : (LayoutInflater) -> DialogReadUrgeBinding {
    override fun invoke(p1: LayoutInflater): DialogReadUrgeBinding {
        val root = p1.inflate(R.layout.dialog_read_urge, null, false)
        val ivUrge = ViewBindings.findChildViewById(root, R.id.ivUrge) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivUrge)}")
        val tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvTitle)}")
        // The view with id title must exist, but it is not kept in the binding.
        ViewBindings.findChildViewById(root, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title)}")
        return DialogReadUrgeBinding((root as ConstraintLayout), ivUrge, tvTitle)
    }
}
