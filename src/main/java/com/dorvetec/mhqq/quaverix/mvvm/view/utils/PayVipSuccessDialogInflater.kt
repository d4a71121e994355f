/*
 * Inflates dialog_vip_success and builds its binding around a ConstraintLayout root. Nine ids are
 * checked in a fixed order. Six of them (cl_title, iv_close, iv_close_2, rv_privilege, tv_day,
 * tv_name) are stored in locals and passed to the binding, while tv_tip, tv_unit and tv_title only
 * have to exist. The first id not found stops the sequence, and its resource name goes into a
 * NullPointerException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorvetec.mhqq.quaverix.R
import databinding.DialogVipSuccessBinding

internal object PayVipSuccessDialogInflater: (LayoutInflater)->DialogVipSuccessBinding {
    override fun invoke(i: LayoutInflater): DialogVipSuccessBinding {
        val rootView = i.inflate(R.layout.dialog_vip_success, null, false)
        var id:Int? = null
        // These locals are assigned only inside the loop; Kotlin accepts their use in the return
        // because every path that reaches it has assigned them.
        var clTitle: ConstraintLayout
        var ivClose: ImageView
        var ivClose2: ImageView
        var rvPrivilege: RecyclerView
        var tvDay: TextView
        var tvName: TextView
    // Leaves at the first required view that is missing; id then holds its resource id
    second@ do {
            do {
                id = R.id.cl_title
                clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title) as ConstraintLayout? ?: break@second
                id = R.id.iv_close
                ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close) as ImageView? ?: break@second
                id = R.id.iv_close_2
                ivClose2 = ViewBindings.findChildViewById(rootView, R.id.iv_close_2) as ImageView? ?: break@second
                id = R.id.tv_tip
                // tv_tip is checked between iv_close_2 and rv_privilege, so a missing tv_tip is
                // reported before any problem with the list or text views that follow.
                if (ViewBindings.findChildViewById(rootView, R.id.tv_tip) as TextView? == null) break@second
                id = R.id.rv_privilege
                rvPrivilege = ViewBindings.findChildViewById(rootView, R.id.rv_privilege) as RecyclerView? ?: break@second
                id = R.id.tv_day
                tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day) as TextView? ?: break@second
                id = R.id.tv_name
                tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name) as TextView? ?: break@second
                id = R.id.tv_unit
                if (ViewBindings.findChildViewById(rootView, R.id.tv_unit) as TextView? == null) break@second
                id = R.id.tv_title
                if (ViewBindings.findChildViewById(rootView, R.id.tv_title) as TextView? == null) break@second
                return DialogVipSuccessBinding(rootView as ConstraintLayout, clTitle, ivClose, ivClose2, rvPrivilege, tvDay, tvName)
            } while (false)
        } while (false)
        // id is never null here, since every break comes after an assignment.
        val missingResourceName = rootView.resources.getResourceName(id!!)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
    }
}
