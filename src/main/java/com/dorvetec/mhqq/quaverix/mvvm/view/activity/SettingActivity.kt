/*
 * Runs the settings screen. It shows the current user from a shared live value and estimates a
 * cache size from saved reading history and search history. Row clicks open other screens or
 * confirmation dialogs, and the auto-buy switch passes each change to the presenter. A successful
 * auto-buy reply asks the token repository to refresh the user. cacheSize is shared between
 * initCache and the clear-cache click, and initCache runs again after a clear so the label and the
 * guard stay in step.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import session.LoginUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.facebook.appevents.cloudbridge.j_2
import com.google.firebase.b_2
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.BigDecimalUtils.scale
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils.delay
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivitySettingBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.showPayResultDialog
import common.AppPrefKeys
import session.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import presenter.AutoBuyView
import presenter.PayResultView
import presenter.RefreshUserListener
import presenter.TokenRepository

class SettingActivity : BaseActivity<ActivitySettingBinding>(), PayResultView, AutoBuyView, RefreshUserListener {

    companion object {
        const val BASE_INDEX = 0
    }

    override val inflate: (LayoutInflater) -> ActivitySettingBinding = ActivitySettingBinding::inflate

    /**
     * Holds the latest value from UserSession.userLiveData. Null means no one is signed in, and
     * updateUserView then shows the signed-out layout.
     */
    private var userInfo: UserInfo? = null

    /**
     * These are lazy, so each helper is created on first use and gets the activity that already
     * exists.
     */
    private val userPresenter by lazy { UserPresenter(this) }
    private val safeView by lazy { SafeView(this) }
    private val tokenRepository by lazy { TokenRepository(this) }
    /**
     * Holds the byte count from the last initCache run. The clear-cache click shows the dialog
     * only when this is above 0, so until the first run finishes a tap shows the empty-cache
     * toast.
     */
    private var cacheSize = 0f

    override fun init() {
        binding.tvTitle.text = getString(R.string.setting)

        // The observer is tied to this activity's lifecycle. LiveData sends the current value when
        // the screen becomes active, so the account views fill in without a separate call.
        UserSession.userLiveData.observe(this) { user ->
            this.userInfo = user
            updateUserView()
        }

        initCache()

        //彻底隐藏功能
        binding.rowLanguage.visibility = View.GONE
        binding.tvLanguage.visibility = View.GONE
        // Only "in" picks the Indonesian label. Any other stored value, null included, falls back
        // to English.
        val languageStr = SharedPreferencesUtils.getString(AppPrefKeys.languageKey)
        if (languageStr == "en") {
            binding.tvLanguage.text = "English"
        } else if (languageStr == "in") {
            binding.tvLanguage.text="Bahasa Indonesia"
        } else {
            binding.tvLanguage.text="English"
        }
    }

    // Size of the reading history and search history, shown as KB or MB
    private fun initCache() {
        // The Room query and the preference read run on the IO dispatcher. Only the label update
        // switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            var cacheJson = DatabaseManager.getDB().getComicDao().getComicHistory(UserSession.historyFilter).asJson()
            // Size is the byte length of the history serialized to JSON, not space used on disk. A
            // null JSON result counts as 0.
            val a = (cacheJson?.toByteArray()?.size ?: 0).toLong()

            var searchHistoryJson = SharedPreferencesUtils.getString("searchHistory") ?: ""
            val b = searchHistoryJson.toByteArray().size.toLong()
            withContext(Dispatchers.Main) {
                cacheSize = (a + b).toFloat()
                // Sizes under 1024 KB show in KB and larger ones in MB, each rounded by scale(2).
                // For example, 1,572,864 bytes gives 1536 KB, which is not below 1024, so the
                // label shows 1.5 MB.
                binding.tvCacheSize.text = if ((a + b) * 1.0 / 1024 < 1024) {
                    "${((a + b) * 1.0 / 1024).scale(2)}KB"
                } else {
                    "${((a + b) * 1.0 / 1024 / 1024).scale(2)}MB"
                }
            }
        }
    }

    /**
     * The activity is itself the click listener, and onClick picks the action by view id.
     */
    override fun setListeners() {
        binding.layoutAccount.setOnClickListener(this)
        binding.rowSafe.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.tvAbout.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)

        //多语言设置
        binding.rowLanguage.setOnClickListener(this)

        binding.rowSafe.setOnClickListener(this)

        // A signed-in user gets the pay screen, but only when the top activity is a BaseActivity.
        // Otherwise the login screen opens.
        binding.ivArrow.setOnClickListener(fun(v: View) {
            if (LoginUtils.isLoggedIn()) {
                val actCtx = ActivityUtils.currentActivity
                if (actCtx != null) {
                    if (actCtx is BaseActivity<*>) {
                        actCtx.gotoPay()
                    }
                }
            } else {
                v.context.gotoLogin()
            }
        })

        // Only the request is sent here. The reply comes back through autoBuy.
        binding.switchAutoBuy.setOnCheckedChanged { checked ->
            if (checked) {
                userPresenter.setAutoBuy()
            } else {
                userPresenter.unsetAutoBuy()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //多语言设置
            R.id.row_language -> {
                // If there is no current activity, nothing happens.
                ActivityUtils.currentActivity?.let { j_2.t(it, LanguageActivity::class.java) }
            }

            R.id.row_safe -> {
                ActivityUtils.currentActivity?.let { j_2.t(it, SafeActivity::class.java) }
            }

            R.id.tv_about -> {
                ActivityUtils.currentActivity?.let { j_2.t(it, AboutUsActivity::class.java) }
            }

            R.id.tv_clear_cache -> {
                binding.tvClearCache.delay()
                if (cacheSize > 0) {
                    val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                    dialog.onBinding {
                        tvTitle.visibility = View.GONE
                        tvContent.text = getString(R.string.clear_cache)
                        btnLeft.setOnClickListener { dialog.dismissAllowingStateLoss() }
                        btnRight.setOnClickListener {
                            // All history rows are removed here, not just the filtered set used
                            // for measuring. The search history is removed as well, and BaseEvent
                            // 113 is posted. Back on Main, initCache measures again and the dialog
                            // closes.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val comicDao = DatabaseManager.getDB().getComicDao()
                                val comicBeans = comicDao.getComicHistory()
                                if (comicBeans != null) {
                                    comicDao.deleteList(comicBeans)
                                }
                                SharedPreferencesUtils.remove("searchHistory")
                                EventUtils.post(BaseEvent(113, null))

                                withContext(Dispatchers.Main) {
                                    initCache()
                                    dialog.dismiss()
                                }
                            }
                            // This call runs as soon as confirm is tapped, on the click thread. It
                            // does not wait for the coroutine above, so the two may finish in
                            // either order.
                            DatabaseManager.getDB().getComicDao().clearAllChapter()
                        }
                        btnLeft.text = getString(R.string.cancel)
                        btnRight.text = getString(R.string.confirm_ok)
                    }.showNow(getActivity().supportFragmentManager)
                } else {
                    toast(getString(R.string.cache_is_empty))
                }
            }

            R.id.tv_logout -> {
                binding.tvLogout.delay()
                if (!LoginUtils.isLoggedIn()) {
                    (getActivity().showPayResultDialog())
                } else {
                    val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                    dialog.onBinding {
                        tvTitle.visibility = View.GONE
                        tvContent.text = getString(R.string.are_you_sure_to_exit_from_account)
                        btnLeft.setOnClickListener { dialog.dismissAllowingStateLoss() }
                        btnRight.setOnClickListener {
                            // The steps run in order: log out, clear stored chapters, close the
                            // dialog, then post WHAT_LOGOUT so listeners can react to the
                            // signed-out state.
                            LoginUtils.logout(true)
                            DatabaseManager.getDB().getComicDao().clearAllChapter()
                            dialog.dismissAllowingStateLoss()
                            EventUtils.post(BaseEvent(MessageWhatGlobal.WHAT_LOGOUT, null))
                        }
                        btnLeft.text = getString(R.string.cancel)
                        btnRight.text = getString(R.string.confirm_ok)
                    }.showNow(getActivity().supportFragmentManager)
                }
            }
        }
    }

    /**
     * Only code 200 triggers a user refresh. Any other reply is ignored, so the switch keeps
     * whatever state the user gave it.
     */
    override fun autoBuy(bean: Bean) {
        if (bean.code == 200) {
            tokenRepository.refreshUser()
        }
    }

    /**
     * The result is passed on unchanged.
     */
    override fun refreshUserAfterPay(result: Bean?) {
        b_2.p(result)
    }

    /**
     * Failures and token or user refresh replies do nothing here. The account views change only
     * through UserSession.userLiveData.
     */
    override fun onFail(e: Throwable) {

    }

    override fun refreshToken(bean: Bean) {

    }

    override fun refreshUser(bean: Bean) {

    }

    /**
     * With a user, the name, ID, avatar and logout button show. Without one, only the login hint
     * shows, and the avatar and switch reset.
     */
    private fun updateUserView() {
        if (userInfo != null) {
            binding.tvUsername.text = userInfo!!.username
            binding.tvIdNumber.text = userInfo!!.idnumber

            // An empty or null thumb loads the bundled avatar directly. A URL load uses that same
            // image as the placeholder and as the error image.
            if (userInfo!!.thumb.isNullOrEmpty()) {
                binding.ivAvatar.load(R.drawable.ic_avatar)
            } else {
                binding.ivAvatar.load(userInfo!!.thumb) {
                    placeholder(R.drawable.ic_avatar)
                    error(R.drawable.ic_avatar)
                }
            }

            binding.tvLoginHint.visibility = View.GONE
            binding.tvUsername.visibility = View.VISIBLE
            binding.tvIdNumber.visibility = View.VISIBLE
            binding.tvLogout.visibility = View.VISIBLE

            // The switch is on only when auto_buy is 1. Any other value leaves it off.
            binding.switchAutoBuy.isChecked = userInfo!!.auto_buy == 1
        } else {
            binding.ivAvatar.load(R.drawable.ic_avatar)
            binding.tvLoginHint.visibility = View.VISIBLE
            binding.tvUsername.visibility = View.GONE
            binding.tvIdNumber.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE

            binding.switchAutoBuy.isChecked = false
        }
    }
}
