/*
 * Shows the signed-in user's name, avatar and ID number, and lets them request account
 * cancellation after a confirmation dialog. Confirming calls the view model's cancel. The result
 * comes back through onCancelResult, which either shows a one-button dialog that closes the screen
 * or toasts the server message.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import session.UserSession
import coil.load
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivitySafeCancelBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleOneButtonBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import contract.SafeCancelView
import contract.SafeCancelViewModel

class SafeCancelActivity : BaseActivity<ActivitySafeCancelBinding>(), SafeCancelView {

    /**
     * Lazy, so the view model is built and bound to this activity only on the first confirmed
     * cancellation.
     */
    private val viewModel by lazy { SafeCancelViewModel().apply { initView(this@SafeCancelActivity) } }

    override val inflate: (LayoutInflater) -> ActivitySafeCancelBinding = ActivitySafeCancelBinding::inflate

    override fun init() {
        // When no user is stored, the name, avatar and ID fields keep their layout defaults.
        UserSession.user?.let { user ->
            binding.tvName.text = user.username
            // A null or empty thumb loads the local drawable directly; otherwise the same drawable
            // is used while loading and after a failed load.
            if (user.thumb.isNullOrEmpty()) {
                binding.ivAvatar.load(R.drawable.ic_msg_tip_center)
            } else {
                binding.ivAvatar.load(user.thumb) {
                    placeholder(R.drawable.ic_msg_tip_center)
                    error(R.drawable.ic_msg_tip_center)
                }
            }
            binding.tvIdNumber.text = user.idnumber
        }
    }

    override fun setListeners() {
        binding.ivReturn.setOnClickListener { finish() }
        binding.tvSubmit.setOnClickListener {
            val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
            dialog.onBinding { dialogBinding ->
                dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
                dialogBinding.tvConfirm.setOnClickListener {
                    // The confirm dialog is dismissed before cancel is called, so it is gone
                    // before the result dialog or toast appears.
                    dialog.dismiss()
                    viewModel.cancel()
                }
            }.showNow(supportFragmentManager)
        }
    }

    override fun onClick(v: View?) {}

    /**
     * 接收注消的结果
     */
    fun onCancelResult(bean: Bean<Int>) {
        // Only code 200 counts as success; any other code shows bean.msg and leaves the screen
        // open.
        if (bean.code == 200) {
            val dialog = dialog(DialogTitleOneButtonBinding::inflate)
            dialog.onBinding { dialogBinding ->
                dialogBinding.tvConfirm.setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
            }.showNow(supportFragmentManager)
        } else {
            showDefaultToast(bean.msg)
        }
    }
}
