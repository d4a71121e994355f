/*
 * Runs the settings screen: it shows the current user's profile, the measured local cache size, an
 * auto-buy switch, a logout entry and rows that open other screens. User data comes from observing
 * UserSession.userLiveData, and showUserInfo draws whatever is held in userInfo. The cache size is
 * measured on the IO dispatcher and stored in cacheSize on the main thread, and onClick reads it
 * to choose between a confirm dialog and a toast. setListeners sends the rows to onClick by view
 * id. The auto-buy callbacks answer a successful result with a user refresh.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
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
import com.melvitix.tools.base.FastDialogFragment
import databinding.TitleRowBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import session.Keys
import session.UserSession
import app.user.contract.AutoBuyListener
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.MyAutoBuyViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.MyLogoutViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import app.user.contract.LogoutView
import app.user.contract.MyAutoBuyView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.LoginUtils

class SettingActivity : BaseActivity<ActivitySettingBinding>(),
    AutoBuyListener, MyAutoBuyView, LogoutView {
    /**
     * Builds the view binding from the layout inflater. The base class uses it to create
     * `binding`.
     */
    override val inflate: (LayoutInflater) -> ActivitySettingBinding = ActivitySettingBinding::inflate

    /**
     * Null means no user is shown. showUserInfo then shows the login hint, and the auto-buy switch
     * refuses to change.
     */
    @JvmField var userInfo: UserInfo? = null
    /**
     * Stays 0 until the first initCache run reaches the main thread. A tap on clear-cache before
     * then gets the already-cleared toast instead of the dialog.
     */
    private var cacheSize = INITIAL_STATE.toFloat()

    /**
     * These are exposed as Lazy objects rather than delegated properties, so callers reach the
     * view model through `.value`. The instance is created on first access.
     */
    @JvmField val loginViewModel = lazy {
        SettingViewModelProvider(this, 0)() as MyLogoutViewModelImpl
    }
    @JvmField val autoBuyViewModel = lazy {
        SettingViewModelProvider(this, 1)() as MyAutoBuyViewModelImpl
    }
    /**
     * Delegated lazily, so it is first built when autoBuy gets a 200 result.
     */
    private val userRefresher by lazy {
        SettingViewModelProvider(this, 2)() as UserRefreshViewModelImpl
    }

    override fun init() {
        binding.titleText.text = getString(R.string.setting)
        UserSession.userLiveData.observe(this) {
            // Each emitted user value is passed to SettingActivityFunction with index 1.
            SettingActivityFunction(this, 1).invoke(it)
        }

        initCache()
        binding.languageRow.visibility = View.GONE
        binding.languageText.visibility = View.GONE
        val language = SharedPreferencesUtils.getString(Keys.LANGUAGE)
        // "en" and any other stored value, including none, show English. Only "in" shows Bahasa
        // Indonesia.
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
            val allBook = DatabaseManager.DB.comicDao.getComicHistory(UserSession.userId)
            val allBookStr = allBook.asJson()
            // Missing data counts as zero bytes, so null history or a null JSON result just adds
            // 0.
            var cacheSize = (allBookStr?.toByteArray()?.size ?: 0).toLong()
            val history = SharedPreferencesUtils.getString("searchHistory")
            cacheSize += (history?.toByteArray()?.size ?: 0).toLong()

            withContext(Dispatchers.Main) {
                // Example: 3,145,728 bytes gives 3072 KB. That is not below 1024, so it is divided
                // again and shown as 3 MB with two decimals.
                val cacheSizeRatio = cacheSize.toDouble() / 1024
                // The field is written here on the main thread, so onClick reads the value from
                // the last finished measurement.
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
    fun showUserInfo() {
        val user = this.userInfo
        if (user != null) {
            binding.usernameText.text = user.username
            binding.idNumberText.text = user.idnumber

            // Null and empty thumbs both fall back to the default head. For a remote thumb, the
            // same image serves as placeholder and error image.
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

            // Only an auto_buy value of 1 turns the switch on.
            binding.autoBuySwitch.setChecked(user.auto_buy == 1)
        } else {
            binding.ivAvatar.load(R.mipmap.common_head)

            binding.loginHintText.visibility = View.VISIBLE
            binding.usernameText.visibility = View.GONE
            binding.idNumberText.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE

            binding.autoBuySwitch.setChecked(false)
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
        // The login check runs before SettingActivityFunction index 0. A visitor gets only a
        // toast.
        binding.autoBuySwitch.onCheckedChanged = onChecked@{ checked: Boolean ->
            if (userInfo == null) {
                toast(getString(R.string.toast_after_login))
                return@onChecked
            }
            SettingActivityFunction(this@SettingActivity, 0).invoke(checked)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userInfoLayout -> {
                // The target screen is started from ActivityUtils.currentActivity. If that is
                // null, the tap does nothing.
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, SettingEditActivity::class.java))
                }
            }
            R.id.safeRow -> {
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, SafeActivity::class.java))
                }
            }
            R.id.tvClearCache -> {
                ViewUtils.delay(binding.tvClearCache)

                // Index 0 binds the dialog for clearing the cache. Index 1 below binds the dialog
                // for logout.
                if (cacheSize > 0) {
                    val dialog = dialog(TitleRowBinding::inflate)
                    dialog.onBinding(SettingDialogBinder(this, dialog, 0)).showNow(activity.supportFragmentManager)
                } else {
                    toast(getString(R.string.the_cache_has_been_cleared))
                }
            }
            R.id.aboutUsRow -> {
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, AboutUsActivity::class.java))
                }
            }
            R.id.tvLogout -> {
                ViewUtils.delay(binding.tvLogout)
                // A visitor gets the change-user tip; a logged-in user confirms the dialog, which
                // clears the session's user info.
                if (!LoginUtils.isLoggedIn()) {
                    DialogHelper.showChangeUserTipDialog(activity)
                } else {
                    val dialog = dialog(TitleRowBinding::inflate)
                    dialog.onBinding(SettingDialogBinder(this, dialog, 1)).showNow(activity.supportFragmentManager)
                }
            }

            R.id.languageRow -> {
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, LanguageActivity::class.java))
                }
            }
        }
    }

    /**
     * Clears the stored comics and the search history on IO, then re-measures the cache.
     */
    fun clearCache(dialog: FastDialogFragment<*>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val comicDao = DatabaseManager.DB.comicDao
            // Deletion happens before initCache is called again below, so the new measurement sees
            // the cleared data.
            val list = comicDao.getComicHistory()
            if (list != null) {
                comicDao.deleteList(list)
            }

            SharedPreferencesUtils.remove("searchHistory")
            // Event 113 is posted after the history key is removed, so receivers see the cleared
            // state.
            EventUtils.post(BaseEvent<Any>(113, null))
            withContext(Dispatchers.Main) {
                // initCache starts its own IO coroutine. The dialog is dismissed at once and does
                // not wait for the new size.
                initCache()
                dialog.dismiss()
            }
        }
    }

    override fun refreshUser(bean: Bean<*>) {}

    override fun refreshUserAfterPay(bean: Bean<*>) = Unit

    override fun onRefreshUserAfterPayFailed(e: Throwable) = Unit

    override fun autoBuy(bean: Bean<*>) {
        // Any code other than 200 is ignored, and the switch keeps its current state.
        if (bean.code == 200) {
            userRefresher.refreshUser()
        }
    }

    override fun onFail(e: Throwable) {}

    override fun refreshToken(bean: Bean<*>) {
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
