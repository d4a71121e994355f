package com.quaverix.mvvm.view.activity

import android.view.View
import coil.load
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivitySafeCancelBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleOneButtonBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import contract.SafeCancelParams
import app.user.contract.SafeCancelView
import user.UserSession

class SafeCancelActivity : BaseActivity<ActivitySafeCancelBinding>(), SafeCancelView {
    override val inflate = ActivitySafeCancelBinding::inflate
    private val viewModel by lazy { SafeCancelParams(this) }

    override fun init() {
        // With no signed-in user nothing is filled in, so the name, avatar and ID fields keep
        // their layout defaults.
        UserSession.user?.also {
            binding.username.setText(it.username)
            // 2131624042 is the default avatar image
            if (it.thumb.isNullOrEmpty()) {
                binding.ivAvatar.load(2131624042)
            } else {
                // The same image serves as placeholder and error fallback, so a slow or failed
                // download still shows an avatar.
                binding.ivAvatar.load(it.thumb) {
                    placeholder(2131624042)
                    error(2131624042)
                }
            }
            binding.idNumber.setText(it.idnumber)
        }
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.confirmButton.setOnClickListener {
            val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
            dialog.onBinding { dialogBinding ->
                dialogBinding.title.setText(R.string.reject_to_cancel_account)
                dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
                dialogBinding.tvConfirm.setOnClickListener {
                    // The prompt closes before the request starts; the outcome arrives later
                    // through handleCancelResult.
                    dialog.dismiss()
                    viewModel.cancelAccount {
                        handleCancelResult(it)
                    }
                }
            }.showNow(supportFragmentManager)
        }
    }

    /**
     * Only code 200 counts as success. Any other code shows the server message as a toast and
     * keeps this screen open.
     */
    fun handleCancelResult(bean: Bean) {
        if (bean.code == 200) {
            val dialog = dialog(DialogTitleOneButtonBinding::inflate)
            dialog.onBinding { dialogBinding ->
                dialogBinding.title.setText(R.string.account_cancel_successfull)
                dialogBinding.tvConfirm.setOnClickListener {
                    // The screen closes only after the user acknowledges the success dialog.
                    dialog.dismiss()
                    finish()
                }
            }.showNow(supportFragmentManager)
        } else showDefaultToast(bean.msg)
    }

    /**
     * Every button here gets its own listener in setListeners, so nothing is routed through this
     * method.
     */
    override fun onClick(v: View?) {

    }
}
