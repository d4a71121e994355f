/*
 * Lets the user edit a nickname, signature and sex, and sends the change through the view model
 * only after validation. In init, each value from the session user live data is passed to a
 * SettingEditFunction built with 0. Clicks on the save button and on the three sex views all
 * arrive at onClick, which either validates and saves or opens a bottom gender dialog. Text
 * listeners cap the two fields at 20 and 50 characters, and each field also gets its own
 * SettingEditWatcher.
 */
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
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserEditViewModelImpl
import contract.UserEditView
import session.UserSession

class SettingEditActivity : BaseActivity<ActivitySettingEditBinding>(), UserEditView {

    /**
     * Lazy, so the view model is created on first access; in this class that happens only once a
     * save has passed every check.
     */
    private val viewModel by lazy { ActivityViewModelProvider(this, 4)() as UserEditViewModelImpl }

    /**
     * Baseline for the unchanged check on save; while it is null that check never matches, because
     * a non-null field string never equals null.
     */
    @JvmField var userInfo: UserInfo? = null
    @JvmField var selectedSex = 0

    override val inflate: (inflater: LayoutInflater) -> ActivitySettingEditBinding = ActivitySettingEditBinding::inflate

    override fun init() {
        // selectedSex is the pending choice until save. It starts from the stored value.
        UserSession.userLiveData.observe(this) { SettingEditFunction(this, 0).invoke(it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.right -> {
                val nickname = binding.etName.text.toString()
                val signature = binding.etSign.text.toString()
                // A save is refused only when all three values equal the stored ones; changing any
                // one of them lets it continue.
                if (nickname == userInfo?.username && signature == userInfo?.sign && selectedSex == userInfo?.sex) {
                    showDefaultToast(getString(R.string.not_make_userinfo_change))
                    return
                }
                // Minimum lengths are 2 for the nickname and 5 for the signature, so "ab" passes
                // but "a" shows the toast; the maximums are enforced by the text listeners.
                if (nickname.length < 2) {
                    showDefaultToast(getString(R.string.dst_nickname))
                    return
                }
                if (signature.length < 5) {
                    showDefaultToast(getString(R.string.dst_signature))
                    return
                }
                viewModel.editUserInfo(nickname, selectedSex, signature)
            }
            R.id.sex_content, R.id.tv_sex, R.id.sex_value_arrow_right -> {
                // The check in setOnDismiss runs on every dismissal, including closing the dialog
                // without picking, and shows the save button when the sex differs.
                val genderDialog = dialog(DialogGenderSelectBinding::inflate)
                    .setGravity(Gravity.BOTTOM)
                    .setWindowAnimations(com.melvitix.tools.R.style.dialog_anim_bottom_up)
                // The dialog choices only change selectedSex. Nothing is sent until the save
                // button calls editUserInfo.
                genderDialog.onBinding(ActivityBindingAction(this, genderDialog, 4))
                    .setOnDismiss { SettingEditFunction(this, 1).invoke(it) }
                    .showNow(supportFragmentManager)
            }
        }
    }

    fun setRightButtonVisible(visible: Boolean) {
        binding.right.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateSexChanged(changed: Boolean) = setRightButtonVisible(changed)

    override fun setListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.right.setOnClickListener(this)
        binding.sexContent.setOnClickListener(this)
        binding.tvSex.setOnClickListener(this)
        binding.sexValueArrowRight.setOnClickListener(this)
        binding.etName.addTextChangedListener { editable ->
            val str = editable?.toString() ?: ""
            // Pasting 25 characters leaves the first 20; setText fires this listener again with 20
            // characters, which stops the recursion.
            if (str.length > 20) binding.etName.setText(str.substring(0, 20))
        }
        binding.etSign.addTextChangedListener { editable ->
            val str = editable?.toString() ?: ""
            if (str.length > 50) binding.etSign.setText(str.substring(0, 50))
        }
        // Each field has its own watcher, built with 0 for the name and 1 for the signature.
        binding.etName.addTextChangedListener(SettingEditWatcher(this, 0))
        binding.etSign.addTextChangedListener(SettingEditWatcher(this, 1))
    }
}
