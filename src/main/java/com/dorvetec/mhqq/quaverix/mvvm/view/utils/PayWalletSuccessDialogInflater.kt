/*
 * Inflates dialog_wallet_success and returns its binding, rooted at a ConstraintLayout. Nine child
 * ids are required in a fixed order: cl_title, iv_close, iv_close_2, tv_tip, rv_privilege, tv_day,
 * tv_name, tv_unit, tv_title. Six are stored in locals and handed to the binding; tv_tip, tv_unit
 * and tv_title are only checked for presence. The first lookup that returns null stops the run and
 * becomes a NullPointerException with that id's resource name.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorvetec.mhqq.quaverix.R
import databinding.DialogWalletSuccessBinding

internal object PayWalletSuccessDialogInflater: (LayoutInflater)-> DialogWalletSuccessBinding {
    override fun invoke(i: LayoutInflater): DialogWalletSuccessBinding {
        val rootView = i.inflate(R.layout.dialog_wallet_success, null, false)
        // Tracks the id under test; it is set before each lookup so the failure path knows which
        // view was absent.
        var id:Int? = null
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
                if (ViewBindings.findChildViewById(rootView, R.id.tv_tip) as TextView? == null) break@second
                id = R.id.rv_privilege
                // rv_privilege must be a RecyclerView; a view of another class under this id makes
                // the cast throw ClassCastException.
                rvPrivilege = ViewBindings.findChildViewById(rootView, R.id.rv_privilege) as RecyclerView? ?: break@second
                id = R.id.tv_day
                tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day) as TextView? ?: break@second
                id = R.id.tv_name
                tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name) as TextView? ?: break@second
                id = R.id.tv_unit
                if (ViewBindings.findChildViewById(rootView, R.id.tv_unit) as TextView? == null) break@second
                id = R.id.tv_title
                if (ViewBindings.findChildViewById(rootView, R.id.tv_title) as TextView? == null) break@second
                // Reached only after all nine lookups succeed; the root cast fails with
                // ClassCastException if the layout root is not a ConstraintLayout.
                return DialogWalletSuccessBinding(rootView as ConstraintLayout, clTitle, ivClose, ivClose2, rvPrivilege, tvDay, tvName)
            } while (false)
        } while (false)
        val missingResourceName = rootView.resources.getResourceName(id!!)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
    }
}
