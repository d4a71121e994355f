package com.quaverix.mvvm.view.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.android.billingclient.api.a_2
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.BigDecimalUtils.scale
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivitySettingBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import common.Keys
import common.UserSession
import app.user.contract.AutoBuyListener
import contract.BaseAppViewModel
import contract.LoginViewModel
import app.user.contract.LogoutView
import app.user.contract.MyAutoBuyView
import app.user.contract.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.AppUtils

class SettingActivity : BaseActivity<ActivitySettingBinding>(),
    AutoBuyListener, MyAutoBuyView, LogoutView {
    override val inflate: (LayoutInflater) -> ActivitySettingBinding = ActivitySettingBinding::inflate

    private var user: UserInfo? = null
    /**
     * Holds the measured cache size in bytes. It stays 0 until the first measurement finishes, so
     * a clear-cache tap before then shows the "already cleared" toast.
     */
    private var cacheSize = INITIAL_STATE.toFloat()

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    private val commonViewModel: BaseAppViewModel by lazy {
        ViewModelProvider(this)[BaseAppViewModel::class.java]
    }
    private val userRefresher: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }

    override fun init() {
        binding.titleText.text = getString(R.string.setting)
        // Tied to this activity's lifecycle; every new value re-renders the header and the
        // auto-buy switch.
        UserSession.userInfo.observe(this) {
            user = it
            updateUserInfo()
        }

        initCache()
        binding.languageRow.visibility = View.GONE
        binding.languageText.visibility = View.GONE
        val language = SharedPreferencesUtils.getString(Keys.LANGUAGE)
        // Anything except "in", including a missing value, shows English.
        if (language == "en") {
            binding.languageText.text = "English"
        } else if (language == "in") {
            binding.languageText.text = "Bahasa Indonesia"
        } else {
            binding.languageText.text = "English"
        }
    }

    // Cache size is the JSON size of the stored comics plus the saved search history.
    private fun initCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            val allBook = DatabaseManager.getDB().getComicDao().getListByUserId(UserSession.userId)
            val allBookStr = allBook.asJson()
            // The sum is kept as a Long. A null JSON string or null history adds 0.
            var cacheSize = (allBookStr?.toByteArray()?.size ?: 0).toLong()
            val history = SharedPreferencesUtils.getString("searchHistory")
            cacheSize += (history?.toByteArray()?.size ?: 0).toLong()

            withContext(Dispatchers.Main) {
                // Bytes to KB. For example, 1,536 bytes gives 1.50KB, and 2,097,152 bytes gives
                // 2048 KB, which is shown as 2.00MB.
                val cacheSizeRatio = cacheSize.toDouble() / 1024
                // Stored in bytes, not KB; the clear-cache handler only compares it against zero.
                this@SettingActivity.cacheSize = cacheSize.toFloat()
                binding.cacheSizeText.text = if (cacheSizeRatio < 1024) {
                    cacheSizeRatio.scale(2) + "KB"
                } else {
                    cacheSizeRatio.div(1024).scale(2) + "MB"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUserInfo() {
        // Copied to a local so the null check smart-casts; the property is a var and could change.
        val user = this.user
        if (user != null) {
            binding.usernameText.text = user.username
            binding.idNumberText.text = user.idnumber

            // Both null and empty thumbs use the default avatar. For a real URL, the placeholder
            // and error drawables cover loading and failure.
            if (user.thumb.isNullOrEmpty()) {
                binding.ivAvatar.load(R.mipmap.common_head)
            } else {
                binding.ivAvatar.load(user.thumb) {
                    placeholder(R.mipmap.common_head)
                    error(R.mipmap.common_head)
                }
            }

            binding.loginHintText.visibility = View.GONE
            binding.usernameText.visibility = View.VISIBLE
            binding.idNumberText.visibility = View.VISIBLE
            binding.tvLogout.visibility = View.VISIBLE

            // Only auto_buy == 1 shows the switch on; any other value shows it off.
            binding.autoBuySwitch.isChecked = user.auto_buy == 1
        } else {
            binding.ivAvatar.load(R.mipmap.common_head)

            binding.loginHintText.visibility = View.VISIBLE
            binding.usernameText.visibility = View.GONE
            binding.idNumberText.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE

            binding.autoBuySwitch.isChecked = false
        }
    }

    override fun setListeners() {
        binding.userInfoLayout.setOnClickListener(this)
        binding.safeRow.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.aboutUsRow.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.languageRow.setOnClickListener(this)
        binding.safeRow.setOnClickListener(this)

        binding.backView.setOnClickListener {
            finish()
        }
        // With no user, no request is sent; a toast is shown and the handler returns.
        binding.autoBuySwitch.setOnCheckedChanged { checked ->
            if (user == null) {
                toast(getString(R.string.toast_after_login))
                return@setOnCheckedChanged
            }
            // The flag is sent as the string "1" or "0".
            commonViewModel.autoChapter(if (checked) "1" else "0", this@SettingActivity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.safeRow -> {
                ActivityUtils.currentActivity?.let {
                    a_2.u(it, SafeActivity::class.java)
                }
            }
            R.id.tvClearCache -> {
                ViewUtils.delay(binding.tvClearCache)

                if (cacheSize > 0) {
                    val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                    dialog.onBinding {
                        it.nameTextView.text = getString(R.string.are_you_sure_to_clear_cache)
                        it.nameTextView.setTextColor(getColor(R.color.w_fff))
                        it.layoutTitle.setBackgroundColor(getColor(R.color.purple_border))

                        dialog.setOnConfirmListener {
                            lifecycleScope.launch(Dispatchers.IO) {
                                val comicDao = DatabaseManager.getDB().getComicDao()
                                val list = comicDao.getListByUserId()
                                if (list != null) {
                                    comicDao.deleteList(list)
                                }

                                SharedPreferencesUtils.remove("searchHistory")
                                EventUtils.post(BaseEvent<Any>(113, null))
                                // Re-measuring after the delete brings cacheSize back to 0, so the
                                // next tap shows the toast instead of the dialog. The dialog stays
                                // open until the deletion has finished.
                                withContext(Dispatchers.Main) {
                                    initCache()
                                    dialog.dismiss()
                                }
                            }
                        }
                    }.showNow(activity.supportFragmentManager)
                } else {
                    toast(getString(R.string.the_cache_has_been_cleared))
                }
            }
            R.id.aboutUsRow -> {
                ActivityUtils.currentActivity?.let {
                    a_2.u(it, AboutUsActivity::class.java)
                }
            }
            R.id.tvLogout -> {
                ViewUtils.delay(binding.tvLogout)
                // A logged-in user gets the change-user tip; otherwise, confirming the dialog
                // clears the session's user info.
                if (AppUtils.isLogin()) {
                    DialogHelper.showChangeUserTipDialog(activity)
                } else {
                    val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                    dialog.onBinding {
                        it.nameTextView.text = getString(R.string.toast_after_login)
                        it.nameTextView.setTextColor(getColor(R.color.w_fff))
                        it.layoutTitle.setBackgroundColor(getColor(R.color.purple_border))

                        dialog.setOnConfirmListener {
                            UserSession.setUserInfo(null)
                            dialog.dismiss()
                        }
                    }.showNow(activity.supportFragmentManager)
                }
            }

            R.id.languageRow -> {
                ActivityUtils.currentActivity?.let {
                    a_2.u(it, LanguageActivity::class.java)
                }
            }
        }
    }

    override fun refreshUser(bean: Bean) {}

    override fun autoBuy(bean: Bean) {
        // Only a 200 result refreshes the user; any other code leaves the switch as toggled.
        if (bean.code == 200) {
            userRefresher.refreshUser()
        }
    }

    override fun onFail(e: Throwable) {}

    override fun refreshToken(bean: Bean) {
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
