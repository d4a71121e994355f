/*
 * Runs one login-screen action, with caseIndex choosing which. The actions are a tours login,
 * opening the privacy or agreement page in WebViewActivity, starting a Facebook or Google sign-in,
 * or returning the screen's view model. Only the view-model case returns something other than
 * Unit. The sign-in cases store their result callbacks on the shared helper objects before the
 * login starts, so those callbacks are in place when a result arrives.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserToursLoginViewModelImpl
import session.UserSession
import facebooklogin.FacebookLoginHelper
import googlelogin.GoogleLoginHelper
import kotlinx.coroutines.launch

class LoginThirdFunction(
    @JvmField val activity: LoginThirdActivity,
    @JvmField val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // The job is kept on the activity so it can be referred to later. Because it runs
                // in lifecycleScope, it ends when the activity is destroyed.
                activity.toursJob = activity.lifecycleScope.launch {
                    activity.toursLogin()
                }
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("title", activity.getString(R.string.user_privacy_policy))
                bundle.putString("url", UserSession.privacyUrl)
                // This local shadows the outer activity. The page opens from whichever activity is
                // current, and nothing happens if there is none.
                val activity = ActivityUtils.getCurrentActivity()
                if (null != activity) {
                    activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtras(bundle))
                }
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("title", activity.getString(R.string.user_mini_protocol_policy))
                bundle.putString("url", UserSession.agreementUrl)
                val activity = ActivityUtils.getCurrentActivity()
                if (null != activity) {
                    activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtras(bundle))
                }
            }
            3 -> {
                // Callbacks for success, failure and cancellation of the Facebook login
                FacebookLoginHelper.loginSuccess = { token -> EventUtils.post(BaseEvent(129, token)) }
                FacebookLoginHelper.loginFail = androidx.room.s0_2(10)
                FacebookLoginHelper.loginCancel = { log("facebook login cancel") }
                // A new CallbackManager is created on each attempt. Both registerCallback and the
                // login call below use this same instance.
                FacebookLoginHelper.callbackManager = CallbackManager.Factory.create()
                if (FacebookSdk.isInitialized()) {
                    log("Facebook login")
                    LoginManager.getInstance().registerCallback(
                        FacebookLoginHelper.callbackManager,
                        FacebookLoginHelper.facebookCallback
                    )
                    // Only the public_profile permission is requested.
                    LoginManager.getInstance().logInWithReadPermissions(
                        activity, FacebookLoginHelper.callbackManager, listOf("public_profile")
                    )
                } else {
                    // Without an initialized SDK, no login is attempted and the failure callback
                    // receives this message.
                    FacebookLoginHelper.loginFail?.invoke("FacebookSdk is not initialized")
                }
            }
            4 -> {
                val googleSignInClient = activity.googleSignInClient
                val loginSuccess = androidx.room.s0_2(9)
                val loginFail = ActivityResultHandler(activity, 1)
                val googleLoginLauncher = activity.googleLoginLauncher
                GoogleLoginHelper.loginSuccess = loginSuccess
                GoogleLoginHelper.loginFail = loginFail
                // Launching is posted to the UI thread, using the client and launcher captured
                // above.
                activity.runOnUiThread { googleLoginLauncher.launch(googleSignInClient.signInIntent) }
            }
            else -> {
                // This is the only case that returns a value other than Unit.
                val model = ViewModelProvider(activity)[UserToursLoginViewModelImpl::class.java]
                model.build(activity)
                return model
            }
        }
        return Unit
    }
}
