/*
 * Starts the attribution, analytics, payment and ad SDKs at app launch and seeds UserSession from
 * saved preferences. SolarEngine goes first: preInit, then the config, then the channel cached
 * under se_channel_id and se_channel_name. If that cache is complete, the channel step is marked
 * done at once and the request header is pushed to SynoVoPay before the attribution listener is
 * registered and initialize runs. After that come the install referrer lookup, an advertising-id
 * lookup on a coroutine, SynoVoPay, AppLog, AppsFlyer with its conversion listener, and TradPlus.
 * The results land in UserSession, and in AppFlows for the SolarEngine and install-referrer steps.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.appsflyer.AppsFlyerConversionListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.synovo.pay.SynoVoPay
import com.reyun.solar.engine.SolarEngineConfig
import com.reyun.solar.engine.SolarEngineManager
import com.melvitix.tools.Const
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.business.AFEventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SystemUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.app.App
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SEResBean
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.TradPlusRewardHelper
import session.AppFlows
import session.Keys
import session.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

object InitHelper {
    /**
     * A weak reference, so the singleton never keeps the context alive on its own; each initAll
     * call replaces it.
     */
    private var weakContextApp =
        WeakReference<Context?>(null)

    /**
     * Passed unchanged to AppLog's setUriConfig.
     */
    const val defaultValue = 0

    fun initAll(context: Context){
        weakContextApp = WeakReference(context)
        Const.screenshot = SharedPreferencesUtils.getBoolean("screenshot", false)
        val androidId = SystemUtils.getAndroidId(context)
        UserSession.androidId = androidId
        // If getInstance returns null, the whole SolarEngine setup is skipped, but the other SDKs
        // below still start.
        SolarEngineManager.getInstance()?.apply {
            //初始化Attribution
            preInit(context, "YOUR_SOLAR_ENGINE_APP_KEY")
            var engineConfig = SolarEngineConfig.Builder().setFbAppID(BaseExtension.getString(R.string.fb_app_id)).build()
            val seChannelId = SharedPreferencesUtils.getString("se_channel_id")
            val seChannelName = SharedPreferencesUtils.getString("se_channel_name")
            val localSeResBean = SEResBean(seChannelId, seChannelName)
            // True only when both cached values are non-empty; the listener receives it so it
            // knows whether the cached channel was already applied.
            val dataResult = !seChannelId.isNullOrEmpty() && !seChannelName.isNullOrEmpty()
            // Starts false and is handed to the listener by reference, so it and this method share
            // one flag.
            val isSeaSuccess = Ref.BooleanRef()
            if (dataResult) {
                // With a complete cache, both the UserSession task flag and AppFlows.seChannelDone
                // report done without waiting for the attribution callback.
                UserSession.seTaskDone.post(true)
                AppFlows.seChannelDone.value = true
                UserSession.seRes = localSeResBean
                UserSession.seResLiveData.set(localSeResBean)
                // fillRequestHeader runs first so the shared header already holds the channel when
                // it is passed to SynoVoPay.
                App.instance.fillRequestHeader()
                SynoVoPay.setRequestHeader(App.sharedRequestHeader)
                log("dataResult  SEChannelId本地 = ${BaseExtension.asJson(UserSession.seResLiveData)}  onAttributionSuccess = ${BaseExtension.asJson(UserSession.seRes)}")
            }
            engineConfig.setOnAttributionListener(
                SolarEngineAttributionListener(
                    localSeResBean,
                    isSeaSuccess,
                    dataResult
                )
            )
            initialize(context, "YOUR_SOLAR_ENGINE_APP_KEY", engineConfig, SolarEngineInitCallback(this, androidId))
        }


        // The referrer is cached in UserSession by InstallSources, so the result passed to this
        // callback is not used here.
        InstallSources.getInstallReferrer(context) { success ->
            if (success) Unit
        }
        // getAdvertisingIdInfo blocks and must not run on the main thread, so it is moved to IO; a
        // null id throws at the !! and is caught, which leaves gaid unchanged.
        MainScope().launch {
            try {
                val id = withContext(Dispatchers.IO) { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
                UserSession.gaid = id!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        SynoVoPay.init(context)
        val channel = SystemUtils.getChannel(context)
        var appName = context.resources.getString(R.string.app_name)
        // The second argument joins channel and app name, for example "gp" and "Reader" give
        // "gp-Reader".
        val sdkRequestConfiguration = InitConfig("YOUR_APPLOG_APP_ID", "$channel-$appName").apply {
            setUriConfig(defaultValue)
            setAutoStart(true)
            setAutoTrackEnabled(false)
            setLogEnable(false)
            setMacEnable(false)
            setImeiEnable(false)
            setOaidEnabled(false)
            setTrackCrashType(1)
        }

        // Set before AppLog.init so it applies from the first upload.
        AppLog.setEncryptAndCompress(true)
        AppLog.init(context, sdkRequestConfiguration)


        AFEventUtils.init(context)
        // Missing preference keys become empty strings rather than null.
        UserSession.adChannel = SharedPreferencesUtils.getString(Keys.AD_CHANNEL) ?: ""
        UserSession.adCampaign = SharedPreferencesUtils.getString(Keys.AD_CAMPAIGN) ?: ""

        // 归因结果写入请求头用的 afStatus / afMessage
        val conversionDataListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                // Missing keys or a null map give empty strings; both values feed the request
                // header.
                UserSession.afStatus = data?.get("af_status")?.toString().orEmpty()
                UserSession.afMessage = data?.get("af_message")?.toString().orEmpty()
            }

            override fun onConversionDataFail(error: String?) {
                // On failure only the message changes, and afStatus keeps whatever it held before.
                UserSession.afMessage = error.orEmpty()
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

            override fun onAttributionFailure(error: String?) {}
        }
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, context)
        appsFlyer.setDebugLog(false)
        // String?.toString turns a null UID into the text "null".
        UserSession.afUid = appsFlyer.getAppsFlyerUID(context).toString()
        log("AppsFlyer_6 getAppsFlyerUID ${UserSession.afUid}")
        TradPlusRewardHelper.initSdk(context, null)
    }
}
