package sitobankbridge

import android.app.Activity

/**
 * The object that the SitoBank checkout page reaches as "android".
 */
class SitoBankJsInterface(private val activity: Activity)
