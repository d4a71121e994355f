/*
 * Runs a login screen that offers visitor, Google and Facebook sign-in, each gated behind
 * agreement to the terms and privacy policy. init builds the Google sign-in client and a result
 * launcher that passes the outcome to the GoogleLoginHelper callbacks. It also renders the linked
 * agreement text and restores the saved agreement flag. Each login button reports a page click
 * through VolcanoUtils, then goes through checkPrivacyThen, which runs the action directly or
 * shows the agreement dialog first. Visitor login polls for a device ssid on the main thread
 * before calling the view model. The screen closes on a callback with code 200 or an event with
 * code 103.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bytedance.applog.AppLog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.MultiActionLambda
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivityLoginThirdBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserToursLoginViewModelImpl
import googlelogin.GoogleLoginHelper
import app.user.contract.OrderCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

/**
 * 登录页基于google和facebook的授权功能
 */
class LoginThirdActivity : BaseActivity<ActivityLoginThirdBinding>(), OrderCallback {

    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException, as with
     * googleSignInClient below.
     */
    lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
    lateinit var googleSignInClient: GoogleSignInClient

    override val inflate: (LayoutInflater) -> ActivityLoginThirdBinding = ActivityLoginThirdBinding::inflate

    /**
     * Built on first access, which in this file happens only when visitor login finds a non-empty
     * ssid.
     */
    val viewModel by lazy {
        LoginThirdFunction(this, 5)() as UserToursLoginViewModelImpl
    }

    @JvmField var agreePrivacy = false

    /**
     * Counts polling passes in toursLogin, and toursJob holds the running poll so that a new call
     * can cancel the previous one.
     */
    var tourLoginCount = 0
    var toursJob: Job? = null

    override fun onInfo(e: Throwable) {

    }

    /**
     * Only code 200 closes the screen; other codes leave it open.
     */
    override fun onDebug(bean: Bean<*>) {
        val code = bean.code
        if (code == 200) {
            this.finish()
        }
    }

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.fl)

        // The event is sent only when the intent carries extras, using "ShowSuccess" when no
        // "from" string is present.
        intent.extras?.let { VolcanoUtils.pageShow("loginPageShow", it.getString("from") ?: "ShowSuccess") }

        val defaultWebClientId = getString(R.string.default_web_client_id)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(defaultWebClientId)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Must be registered before the activity reaches STARTED, so it stays in init rather than
        // in a click handler. The signed-in account goes to the Google login callbacks.
        googleLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            // task.result is read only on success, and the callbacks are nullable, so nothing runs
            // if GoogleLoginHelper has none set.
            if (task.isSuccessful) GoogleLoginHelper.loginSuccess?.invoke(task.result)
            else GoogleLoginHelper.loginFail?.invoke(task.exception?.message)
        }

        val termsOfUse = getString(R.string.terms_of_use)
        val policyName = getString(R.string.privacy_policy)

        // Each agreement title opens its own page.
        val ss = SpanUtils.toSpannableString(
            getString(R.string.loginToCountries3) + " " + termsOfUse + "、" + policyName,
            MultiActionLambda(termsOfUse, 3, this, policyName)
        )
        SpanUtils.load(ss, binding.tvPrivacyPolicy)

        // Defaults to false, so a first launch shows the box unchecked and the agreement dialog
        // appears on the first login attempt.
        agreePrivacy = SharedPreferencesUtils.getBoolean("AGREE_PRIVACY", false)
        binding.cbAgree.setChecked(agreePrivacy)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_iv_back -> {
                this.finish()
            }

            // The checkbox state is driven by agreePrivacy and saved under the same key that init
            // reads back.
            R.id.cb_agree -> {
                agreePrivacy = !agreePrivacy
                binding.cbAgree.setChecked(agreePrivacy)
                SharedPreferencesUtils.put("AGREE_PRIVACY", agreePrivacy)
            }

            R.id.login_tv_tours -> {
                ViewUtils.delay(binding.loginTvTours, 1000L)
                VolcanoUtils.pageClick("loginPageClick", "visitorLogin")
                checkPrivacyThen { toursLogin() }
            }

            R.id.ll_google_login -> {
                ViewUtils.delay(binding.llGoogleLogin, 1000L)
                VolcanoUtils.pageClick("loginPageClick", "GoogleLogin")
                checkPrivacyThen { LoginThirdFunction(this, 4)() }
            }

            R.id.ll_facebook_login -> {
                ViewUtils.delay(binding.llFacebookLogin, 1000L)
                VolcanoUtils.pageClick("loginPageClick", "FacebookLogin")
                checkPrivacyThen { LoginThirdFunction(this, 3)() }
            }
        }
    }

    override fun setListeners() {
        // A user whose isTourist is 1 gets no visitor button; a null user or any other value shows
        // it.
        binding.loginTvTours.visibility = if (UserSession.user?.isTourist == 1) View.GONE else View.VISIBLE
        // The back button closes the screen through its own lambda instead of going through
        // onClick.
        binding.loginIvBack.setOnClickListener { finish() }
        binding.loginTvTours.setOnClickListener(this)
        binding.llFacebookLogin.setOnClickListener(this)
        binding.llGoogleLogin.setOnClickListener(this)
        binding.cbAgree.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        // Only code 103 is handled; every other event code is ignored here.
        when (event.code) {
            103 -> {
                this.finish()
            }
        }
    }

    /**
     * Runs the action at once if the user already agreed. Otherwise it runs only after the terms
     * dialog is accepted, which also records the agreement.
     */
    fun checkPrivacyThen(function: () -> Unit) {
        if (agreePrivacy) {
            function.invoke()
        } else {
            VolcanoUtils.pageShow("privacyAgreementShow", "showSuccess")
            DialogHelper.showAgreeTermsHelpDialog(this, ActivityResultAction(this, function, 0))
                .showNow(supportFragmentManager)
        }
    }

    /**
     * Polls for the device ssid (up to 30 times, every 200 ms) before starting the visitor login.
     */
    fun toursLogin() {
        // Cancels any earlier poll so that two loops never run at once.
        toursJob?.cancel(null)
        toursJob = CoroutineScope(Dispatchers.Main).launch {
            // From a count of 0, the body runs while the count is 0 through 30, which is 31 passes
            // of 200 ms each.
            while (tourLoginCount <= 30) {
                kotlinx.coroutines.delay(200)
                tourLoginCount++
                if (UserSession.deviceSsid.isNotEmpty()) {
                    MainScope().launch { viewModel.toursLogin() }
                    SharedPreferencesUtils.put("deviceSsid", UserSession.deviceSsid)
                    // The coroutine cancels its own job; the next delay at the top of the loop
                    // then throws CancellationException and ends the loop.
                    toursJob?.cancel(null)
                    toursJob = null
                } else {
                    // While the ssid is still empty, each pass reads it again from AppLog and
                    // stores it in UserSession for the next check.
                    val ssid = AppLog.getSsid();UserSession.updateSsid(ssid)
                }
            }
            // Reached only when the count runs out without an ssid; it clears the job reference.
            toursJob?.cancel(null)
            toursJob = null
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
