/*
 * Inflates the change-user tip dialog layout and wraps it in its binding. Thirteen child ids are
 * checked in a fixed order, then the binding's own bind keeps five of them (cl_content,
 * iv_bag_anim, ll_coin_param_count, tv_content, tv_host_number) with the fold-out views, while the
 * rest only have to exist. The first absent id stops the checks and becomes a NullPointerException carrying its
 * resource name, so a missing tv_ok is reported even if later views are also absent.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvitix.tools.widget.round.RoundLayout
import com.melvitix.tools.widget.round.RoundTextView
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogChangeUserTipBinding

internal object ChangeUserTipDialogInflater: (LayoutInflater) -> DialogChangeUserTipBinding {
    override fun invoke(i: LayoutInflater): DialogChangeUserTipBinding {
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes.
        val rootView = i.inflate(R.layout.dialog_change_user_tip, null, false)
        // Holds the id being checked; it is written before each lookup so the error path can name
        // the view that failed.
        var id:Int? = null
        var clContent: ConstraintLayout
        var ivBagAnim: ImageView
        var llCoinParamCount: RoundLayout
        var tvContent: TextView
        var tvHostNumber: TextView
    // Leaves at the first required view that is missing; id then holds its resource id
    second@ do {
            do {
                id = R.id.cl_content
                clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content) as ConstraintLayout? ?: break@second
                id = R.id.tv_no
                // tv_no and tv_ok are looked up only to prove they exist; the result is dropped,
                // so the binding has no field for them.
                if (ViewBindings.findChildViewById(rootView, R.id.tv_no) as RoundTextView? == null) break@second
                id = R.id.tv_ok
                if (ViewBindings.findChildViewById(rootView, R.id.tv_ok) as RoundTextView? == null) break@second
                id = R.id.iv_bag_anim
                ivBagAnim = ViewBindings.findChildViewById(rootView, R.id.iv_bag_anim) as ImageView? ?: break@second
                id = R.id.ll_coin_param_count
                llCoinParamCount = ViewBindings.findChildViewById(rootView, R.id.ll_coin_param_count) as RoundLayout? ?: break@second
                id = R.id.tv_coin_param_count
                if (ViewBindings.findChildViewById(rootView, R.id.tv_coin_param_count) as TextView? == null) break@second
                id = R.id.tv_content
                tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content) as TextView? ?: break@second
                id = R.id.tv_host_number
                tvHostNumber = ViewBindings.findChildViewById(rootView, R.id.tv_host_number) as TextView? ?: break@second
                id = R.id.tv_user_money
                if (ViewBindings.findChildViewById(rootView, R.id.tv_user_money) as TextView? == null) break@second
                id = R.id.tv_user_name
                if (ViewBindings.findChildViewById(rootView, R.id.tv_user_name) as TextView? == null) break@second
                id = R.id.tv_user_number
                if (ViewBindings.findChildViewById(rootView, R.id.tv_user_number) as TextView? == null) break@second
                id = R.id.tv_user_time
                if (ViewBindings.findChildViewById(rootView, R.id.tv_user_time) as TextView? == null) break@second
                id = R.id.tv_user_type
                if (ViewBindings.findChildViewById(rootView, R.id.tv_user_type) as TextView? == null) break@second
                id = R.id.tv_title
                if (ViewBindings.findChildViewById(rootView, R.id.tv_title) as TextView? == null) break@second
                // The binding also keeps the fold-out views, so it is built by its own bind; the root
                // must really be a FrameLayout or the cast throws ClassCastException.
                return DialogChangeUserTipBinding.bind(rootView)
            } while (false)
        } while (false)
        // Reached only through break@second, which always comes after id is set, so id!! does not
        // fail.
        val missingResourceName = rootView.resources.getResourceName(id!!)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
    }
}
