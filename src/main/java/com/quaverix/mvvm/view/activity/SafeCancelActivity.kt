/*
 * Fills the form with the signed-in user's name, avatar and ID number from UserSession, and then
 * runs the account cancellation step. The close and confirm buttons each get a
 * SafeCancelClickListener, told apart by an integer argument. The response reaches
 * handleCancelResult as a Bean. A 200 code shows a dialog that closes the screen, and any other
 * code shows a toast.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import coil.load
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivitySafeCancelBinding
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserSafeCancelViewModelImpl
import databinding.ConfirmDialogBinding
import app.user.contract.SafeCancelView
import session.UserSession

class SafeCancelActivity : BaseActivity<ActivitySafeCancelBinding>(), SafeCancelView {
    override val inflate: (LayoutInflater) -> ActivitySafeCancelBinding = ActivitySafeCancelBinding::inflate
    @JvmField val viewModel = lazy { ActivityViewModelProvider(this, 3)() as UserSafeCancelViewModelImpl }

    override fun init() {
        // With no signed-in user, the fields keep their layout defaults.
        UserSession.user?.also {
            binding.username.setText(it.username)
            // R.mipmap.common_head is the default avatar image
            if (it.thumb.isNullOrEmpty()) {
                binding.ivAvatar.load(R.mipmap.common_head)
            } else {
                // Coil shows the placeholder while the URL loads and falls back to the same image
                // if the load fails.
                binding.ivAvatar.load(it.thumb) {
                    placeholder(R.mipmap.common_head)
                    error(R.mipmap.common_head)
                }
            }
            binding.idNumber.setText(it.idnumber)
        }
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener(SafeCancelClickListener(this, 1))
        // The prompt's confirm closes it before the request starts; the outcome arrives later
        // through handleCancelResult.
        binding.confirmButton.setOnClickListener(SafeCancelClickListener(this, 0))
    }

    fun handleCancelResult(bean: Bean<*>) {
        if (bean.code == 200) {
            val dialog = dialog(ConfirmDialogBinding::inflate)
            dialog.onBinding { dialogBinding ->
                dialogBinding.messageText.setText(R.string.account_cancel_successfull)
                // The screen closes only when the user confirms the success dialog, not as soon as
                // the response arrives.
                dialogBinding.confirmButton.setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
            }.showNow(supportFragmentManager)
        } else showDefaultToast(bean.msg)
    }

    /**
     * Button clicks go to SafeCancelClickListener instances, so this override receives none of
     * them.
     */
    override fun onClick(v: View?) {

    }
}
