package googlelogin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Holds the callbacks of the running Google sign-in. The login screen sets both before it starts
 * the sign-in intent; the intent's result hands the account, or the failure message, to them.
 */
object GoogleLoginHelper {
    var loginSuccess: ((GoogleSignInAccount) -> Any?)? = null
    var loginFail: ((String?) -> Any?)? = null
}
