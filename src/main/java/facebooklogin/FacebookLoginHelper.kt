package facebooklogin

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * Holds the callbacks of the running Facebook login. The login screen sets them and a fresh
 * CallbackManager before it starts the login; facebookCallback passes the SDK's answer on to them,
 * the access token on success.
 */
object FacebookLoginHelper {
    lateinit var callbackManager: CallbackManager
    var loginSuccess: ((String) -> Any?)? = null
    var loginFail: ((String) -> Any?)? = null
    var loginCancel: (() -> Any?)? = null

    val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            loginSuccess?.invoke(result.accessToken.token)
        }

        override fun onCancel() {
            loginCancel?.invoke()
        }

        override fun onError(error: FacebookException) {
            loginFail?.invoke(error.message ?: "")
        }
    }
}
