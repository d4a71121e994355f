package com.quaverix.mvvm.view.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivitySettingEditBinding
import databinding.DialogGenderSelectBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import contract.InfoEditContract
import contract.UserInfoEditor
import session.UserSession

class SettingEditActivity : BaseActivity<ActivitySettingEditBinding>(), InfoEditContract {

    private val viewModel by lazy { UserInfoEditor(this) }

    private var userInfo: UserInfo? = null
    private var sex = 0

    override val inflate: (inflater: LayoutInflater) -> ActivitySettingEditBinding = ActivitySettingEditBinding::inflate

    override fun init() {
        UserSession.userInfoLiveData.observe(this) { userInfo ->
            this.userInfo = userInfo
            // sex is the pending choice until save. It starts from the stored value, or 0 when
            // nothing is loaded.
            sex = userInfo?.sex ?: 0
            binding.run {
                setRightButtonVisible(userInfo != null)
                etNickName.setText(userInfo?.username ?: "")
                et.setText(userInfo?.sign ?: "")
                sexValue.text = userInfo?.let {
                    if (it.sex == 1) getString(R.string.sex_text_male) else getString(R.string.sex_text_female)
                } ?: ""
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.right -> {
                val nickname = binding.etNickName.text.toString()
                val signature = binding.et.text.toString()
                // The no-change check runs before the length checks, so an unchanged profile never
                // reports a length error. The save button is hidden while userInfo is null, so
                // this comparison normally has a loaded baseline.
                if (nickname == userInfo?.username && signature == userInfo?.sign && sex == userInfo?.sex) {
                    showDefaultToast(getString(R.string.not_make_userinfo_change))
                    return
                }
                // Together with the caps in setListeners, a nickname must be 2 to 20 characters
                // and a signature 5 to 50.
                if (nickname.length < 2) {
                    showDefaultToast(getString(R.string.dst_nickname))
                    return
                }
                if (signature.length < 5) {
                    showDefaultToast(getString(R.string.dst_signature))
                    return
                }
                viewModel.editUserInfo(nickname, sex, signature)
            }
            R.id.sex_content, R.id.sex_value, R.id.sex_value_arrow_right -> {
                // The label refresh in setOnDismiss runs on every dismissal, including closing the
                // dialog without picking, and it shows the current value of sex.
                val genderDialog = dialog(DialogGenderSelectBinding::inflate)
                    .setGravity(Gravity.BOTTOM)
                    .setWindowAnimations(com.melvitix.tools.R.style.dialog_anim_bottom_up)
                genderDialog.onBinding { binding ->
                        binding.run {
                            tvSecret.setOnClickListener {
                                tvMale.isSelected = false
                                tvFemale.isSelected = false
                                // The dialog choices only change the local sex value. Nothing is
                                // sent until the save button calls editUserInfo.
                                sex = 0
                                genderDialog.dismiss()
                            }
                            tvMale.setOnClickListener {
                                tvMale.isSelected = true
                                tvFemale.isSelected = false
                                sex = 1
                                genderDialog.dismiss()
                            }
                            tvFemale.setOnClickListener {
                                tvMale.isSelected = false
                                tvFemale.isSelected = true
                                sex = 2
                                genderDialog.dismiss()
                            }
                        }
                    }
                    .setOnDismiss {
                        binding.sexValue.text =
                            if (sex == 1) getString(R.string.sex_text_male) else getString(R.string.sex_text_female)
                    }
                    .showNow(supportFragmentManager)
            }
        }
    }

    fun setRightButtonVisible(visible: Boolean) {
        binding.right.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.right.setOnClickListener(this)
        binding.sexContent.setOnClickListener(this)
        binding.sexValue.setOnClickListener(this)
        binding.sexValueArrowRight.setOnClickListener(this)
        binding.etNickName.addTextChangedListener { editable ->
            val str = editable?.toString() ?: ""
            // setText fires this listener again. The shortened text has at most 20 characters, so
            // the second pass stops. For example, pasting 25 characters keeps the first 20.
            if (str.length > 20) binding.etNickName.setText(str.substring(0, 20))
        }
        binding.et.addTextChangedListener { editable ->
            val str = editable?.toString() ?: ""
            if (str.length > 50) binding.et.setText(str.substring(0, 50))
        }
    }
}
