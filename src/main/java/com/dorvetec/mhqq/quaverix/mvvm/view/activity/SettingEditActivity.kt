/*
 * Lets the user edit their nickname, signature and gender, starting from the profile held in
 * UserSession.user. Each profile value received fills the fields and hides the save button, and
 * typing or picking a gender shows the button again. Saving validates the input and, if it passes,
 * hands the name, gender and sign to the view model. Gender is chosen from a dialog anchored at
 * the bottom of the screen.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivitySettingEditBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogGenderSelectBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import contract.SettingEditView
import contract.UserEditViewModel
import session.UserSession

class SettingEditActivity : BaseActivity<ActivitySettingEditBinding>(),
    SettingEditView {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val inflate: (LayoutInflater) -> ActivitySettingEditBinding = ActivitySettingEditBinding::inflate
    var userInfo: UserInfo? = null
    /**
     * Gender code: 1 is male, 2 is female, and any other value is shown as secrecy. It is 0 when
     * the profile is null or has no sex set.
     */
    var gender = 0
    private val viewModel by lazy { UserEditViewModel(this) }

    override fun init() {
        // Runs for each profile value the observer receives and overwrites whatever is currently
        // in the fields, including unsaved edits.
        UserSession.userLiveData.observe(this, Observer {
            userInfo = it
            setSaveVisible(false)
            binding.etNickName.setText(it?.username)
            binding.et.setText(it?.sign)
            gender = it?.sex ?: 0
            binding.tvSex.text = when(gender) {
                1 -> getString(R.string.gender_male)
                2 -> getString(R.string.gender_female)
                else -> getString(R.string.gender_secrecy)
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvSave -> {
                val userName = binding.etNickName.text.toString()
                val sign = binding.et.text.toString()
                // Checks run in order and the first failure shows a toast and stops: unchanged
                // data, then a nickname of at least 2 characters, then a signature of at least 5.
                // For example, the name "Al" with the sign "Hi" passes the name check but is
                // rejected on the sign. With a null userInfo the unchanged test is never true, so
                // only the length checks apply.
                if (userName == userInfo?.username && sign == userInfo?.sign && gender == userInfo?.sex) {
                    showDefaultToast(getString(R.string.no_need_change))
                    return
                }
                if (userName.length < 2) {
                    showDefaultToast(getString(R.string.user_name_too_short))
                    return
                }
                if (sign.length < 5) {
                    showDefaultToast(getString(R.string.sign_length_limit))
                    return
                }
                // Reached only when something differs from the stored profile and both lengths are
                // long enough.
                viewModel.editUserInfo(userName, gender, sign)
            }
            R.id.tvSexTitle, R.id.tvSex, R.id.ivSex ->{
                // The sheet slides in from the bottom. Cancel only dismisses it, leaving gender as
                // it was, while male or female also updates gender and the label and reveals save.
                val genderDialog = dialog(DialogGenderSelectBinding::inflate)
                    .setGravity(Gravity.BOTTOM)
                    .setWindowAnimations(R.style.DialogAnimationBottomTop)
                genderDialog.onBinding { dialogBinding ->
                        dialogBinding.tvCancel.setOnClickListener { genderDialog.dismiss() }
                        dialogBinding.tvMale.setOnClickListener {
                            genderDialog.dismiss()
                            gender = 1
                            binding.tvSex.text = getString(R.string.gender_male)
                            setSaveVisible(true)
                        }
                        dialogBinding.tvFemale.setOnClickListener {
                            genderDialog.dismiss()
                            gender = 2
                            binding.tvSex.text = getString(R.string.gender_female)
                            setSaveVisible(true)
                        }
                    }.setOnDismiss {
                    }.showNow(supportFragmentManager)}
        }
    }

    fun setSaveVisible(visible: Boolean) {
        binding.tvSave.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener(this)
        binding.tvSexTitle.setOnClickListener(this)
        binding.tvSex.setOnClickListener(this)
        binding.ivSex.setOnClickListener(this)
        // Any change to either text field reveals the save button.
        binding.etNickName.doAfterTextChanged { setSaveVisible(true) }
        binding.et.doAfterTextChanged { setSaveVisible(true) }
    }
}
