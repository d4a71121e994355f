package livpaybridge

import android.app.Activity

/**
 * The object that the LivPay checkout page reaches as "android".
 */
class LivPayJsInterface(private val activity: Activity)
