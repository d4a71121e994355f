package payermaxbridge

import android.app.Activity

/**
 * The object that the PayerMax checkout page reaches as "android".
 */
class PayerMaxJsInterface(private val activity: Activity)
