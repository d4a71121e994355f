/*
 * Presents a login screen offering Google, Facebook and visitor sign-in, each allowed only once
 * the user has accepted the privacy agreement. init builds the Google client, the result launcher
 * and the agreement text, and restores the stored consent. setListeners then wires the buttons to
 * onClick. The privacyAgreed flag is shared by the checkbox, the consent dialog and
 * SharedPreferences under "AGREE_PRIVACY", and every change updates all three. The screen finishes
 * when a login result arrives with code 200 or when an event with code 103 is received.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils.delay
import com.melvitix.tools.utils.ViewUtils.paddingTopByStatusBar
import com.melvitix.tools.widget.span.SpanUtils
import com.melvitix.tools.widget.span.SpanUtils.toSpannableString
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivityLoginThirdBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.PayResultDialogFactory
import config.AppConfigHolder
import events.EventSubscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import presenter.FailureListener
import presenter.LoginService
import session.UserSession

class LoginThirdActivity :
    BaseActivity<ActivityLoginThirdBinding>(),
    FailureListener {

    override val inflate: (LayoutInflater) -> ActivityLoginThirdBinding = ActivityLoginThirdBinding::inflate

    /**
     * Created lazily on first use, so no LoginService exists until a login is started. It receives
     * this activity, which implements FailureListener.
     */
    private val loginService: LoginService by lazy { LoginService(this) }
    private lateinit var googleSignInClient: GoogleSignInClient
    private var privacyAgreed = false  //隐私协议弹框是否同意了
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>
    /**
     * Counts polling rounds in toursLogin. It is only ever incremented, so repeated visitor taps
     * in this activity instance share one retry budget.
     */
    private var tourLoginRetries = 0
    private var loginJob: Job? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun init() {
        binding.fl.paddingTopByStatusBar()
        intent.extras?.let {
            // The "from" extra labels the page-show event and falls back to "ShowSuccess" when
            // absent. With no extras at all, no event is sent.
            VolcanoUtils.pageShow("loginPageShow", it.getString("from") ?: "ShowSuccess")
        }
        //google登录
        val serverId = getString(R.string.default_web_client_id)
        // Requesting an ID token for the web client id makes the Google result carry a token meant
        // for that server, along with the email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverId)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // The launcher is created here so that onClick can launch the Google sign-in intent on it
        // later.
        loginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }
        val privacyCn = getString(R.string.privacy_cn)
        val userAgreeCn = getString(R.string.user_agree_cn)

        // Joins the lead-in text, a space, the user agreement title, a "、" separator and the
        // privacy title. The two titles are also handed to CatalogAdapter alongside the joined
        // string.
        val spanStr =
            getString(R.string.login_agree_cn) + " " + userAgreeCn + "、" + privacyCn
        val ssStr =
            spanStr.toSpannableString(
                CatalogAdapter(
                    userAgreeCn,
                    this,
                    privacyCn
                )
            )
        SpanUtils.load(ssStr, binding.tvPrivacyPolicy)
        // Restores consent saved earlier, so a user who already agreed skips the dialog.
        privacyAgreed = SharedPreferencesUtils.getBoolean("AGREE_PRIVACY", false)
        binding.tvRead.isChecked = privacyAgreed
    }

    override fun setListeners() {
        // The visitor button is hidden only when the current user reports isTourist() == 1. A null
        // userInfo leaves the button visible.
        if (UserSession.user?.isTourist() == 1) {
            binding.visitorLogin.visibility = View.GONE
        } else {
            binding.visitorLogin.visibility = View.VISIBLE
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.visitorLogin.setOnClickListener(this)
        binding.llFacebookLogin.setOnClickListener(this)
        binding.llGoogleLogin.setOnClickListener(this)
        binding.tvRead.setOnClickListener(this)
    }

    /**
     * When consent is already given, func runs at once. Otherwise it runs only from the dialog's
     * accept callback, after consent has been saved, so no login starts without stored agreement.
     */
    private fun runAfterPrivacyAgreed(func: () -> Unit) {
        if (!privacyAgreed) {
            VolcanoUtils.pageShow("privacyAgreementShow", "showSuccess")
            PayResultDialogFactory.createPrivacyDialog(this, {
                //签署了隐私协议
                privacyAgreed = true
                binding.tvRead.isChecked = privacyAgreed
                SharedPreferencesUtils.put("AGREE_PRIVACY", privacyAgreed)
                func.invoke()
            }).showNow(supportFragmentManager)
        } else {
            func.invoke()
        }
    }

    // Waits for the device ssid (at most 30 retries), then logs in as a visitor
    private fun toursLogin() {
        // Polls on the IO dispatcher, sleeping 200 ms before each check of the ssid.
        loginJob?.cancel()
        loginJob = lifecycleScope.launch(Dispatchers.IO) {
            while (tourLoginRetries <= 30) {
                delay(200L)
                tourLoginRetries++
                if (UserSession.deviceSsid.isNotEmpty()) {
                    // The visitor login runs on a separate main-thread scope, apart from the IO
                    // polling loop.
                    MainScope().launch {
                        loginService.toursLogin()
                    }
                    SharedPreferencesUtils.put("deviceSsid", UserSession.deviceSsid)
                    // Cancelling its own job makes the next delay throw a cancellation, so the
                    // loop stops after a single login.
                    cancel()
                    loginJob = null
                } else {
                    // With no ssid yet, asks UserSession to initialise it from the app context and
                    // checks again in the next round.
                    val context = AppConfigHolder.instance.getContext()
                    UserSession.updateSsid(context)
                }
            }
            cancel()
            loginJob = null
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> finish()
            R.id.ll_google_login -> {
                binding.llGoogleLogin.delay(1000L)
                VolcanoUtils.pageClick("loginPageClick", "GoogleLogin")
                runAfterPrivacyAgreed { loginLauncher.launch(googleSignInClient.signInIntent) }
            }

            R.id.ll_facebook_login -> {
                binding.llFacebookLogin.delay(1000L)
                VolcanoUtils.pageClick("loginPageClick", "FacebookLogin")
                runAfterPrivacyAgreed { loginService.facebookLogin(this) }
            }

            R.id.visitor_login -> {
                binding.visitorLogin.delay(1000L)
                VolcanoUtils.pageClick("loginPageClick", "visitorLogin")
                runAfterPrivacyAgreed { toursLogin() }
            }

            R.id.tv_read -> {
                // The checkbox toggles consent in both directions and saves it. Unticking it
                // brings the dialog back on the next login tap.
                privacyAgreed = !privacyAgreed
                binding.tvRead.isChecked = privacyAgreed
                SharedPreferencesUtils.put("AGREE_PRIVACY", privacyAgreed)
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        // Only event code 103 closes the screen; all other codes are ignored.
        if (event.code == 103) {
            finish()
        }
    }

    override fun onLoginSuccess(bean: Bean) {
        // Only code 200 closes the screen. Any other code leaves the user on the login page.
        if (bean.code == 200) {
            finish()
        }
    }

    override fun onLoginError(e: Throwable) {
    }

}
