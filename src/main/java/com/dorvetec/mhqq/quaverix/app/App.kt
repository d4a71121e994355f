/*
 * Sets up the process when the Application starts. init() builds a fixed request header, then
 * fillRequestHeader copies it and the current UserSession values into the companion's shared
 * header. It then installs an OkHttp client factory and starts deep links, SDK setup, Firebase,
 * the notification channel, the database and the pull-to-refresh indicator. fillRequestHeader
 * dereferences the lateinit header, so it only works once init() has assigned it. The class also
 * supplies Coil's image loader and names the activity that BaseApplication restarts after
 * recycling.
 */
package com.dorvetec.mhqq.quaverix.app

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvitix.tools.BaseApplication
import com.melvitix.tools.R
import com.melvitix.tools.utils.AppUtils
import com.melvitix.tools.utils.Md5Utils
import com.melvitix.tools.utils.RetrofitUtils
import com.melvitix.tools.utils.SystemUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.widget.nestedscrolling.BallSpInIndicator
import com.melvitix.tools.widget.nestedscrolling.IndicatorView
import com.melvitix.tools.widget.nestedscrolling.SpringConst
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkManager
import com.dorvetec.mhqq.quaverix.app.helper.InitHelper
import com.dorvetec.mhqq.quaverix.app.helper.ResourcesManager
import com.dorvetec.mhqq.quaverix.app.helper.SdkInitializer
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.quaverix.mvvm.view.activity.LauncherActivity
import com.synovo.pay.bean.RequestHeader
import app.network.HeaderInterceptor
import session.UserSession
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient

class App : BaseApplication(), ImageLoaderFactory {

    companion object {
        /**
         * fillRequestHeader changes this one object in place and never replaces it, so every
         * holder of the reference sees the latest values after each refill.
         */
        val sharedRequestHeader = RequestHeader()

        /**
         * Assigned in init(); reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    private val launcherClass = LauncherActivity::class.java

    lateinit var context: App
    /**
     * Holds the values fixed at startup; fillRequestHeader reads every field of it except where
     * UserSession overrides.
     */
    lateinit var header: com.dorvetec.mhqq.quaverix.mvvm.model.bean.RequestHeader

    /**
     * Uses the IO dispatcher with a plain Job. The shown code passes it to DeepLinkManager and
     * never cancels it.
     */
    val scope = CoroutineScope(
        Dispatchers.IO + Job()
    )

    /**
     * Copies header fields into the shared header, then overlays values from UserSession; free-text
     * values are URL-encoded as UTF-8 and null location fields become empty strings.
     */
    fun fillRequestHeader() {
        sharedRequestHeader.apply {
            applicationId = header.applicationId
            versionName = header.versionName
            // The source field is an Int, here stored as text, e.g. 166 becomes "166".
            versionCode = header.versionCode.toString()
            brand = header.brand
            model = header.model
            release = header.release
            channel = header.channel
            os = header.os

            casualToken = header.casualToken
            md5 = header.md5
            appName = header.appName

            deviceId = UserSession.deviceSsid
            // If seChannelId is null, Kotlin's toString() yields the text "null", not an empty
            // string; the same applies to seChannelName before encoding.
            SEChannelId = UserSession.seRes.seChannelId.toString()
            // URLEncoder uses form encoding, so a space becomes '+', e.g. "a b" is sent as "a+b".
            SEChannelName = URLEncoder.encode(UserSession.seRes.seChannelName.toString(), "UTF-8")
            seGaid = UserSession.gaid
            seDistinctId = UserSession.seDistinctId
            androidID = UserSession.androidId
            token = UserSession.token
            language = "in"
            // Replaces the casualToken copied from header a few lines above, so the session's
            // casualToken is what gets sent.
            casualToken = UserSession.casualToken.toString()

            installReferrer = UserSession.installReferrer

            // A null location becomes "" first, which encodes to "".
            country = URLEncoder.encode(UserSession.country ?: "", "UTF-8")
            city = URLEncoder.encode(UserSession.city ?: "", "UTF-8")
            prov = URLEncoder.encode(UserSession.prov ?: "", "UTF-8")
        }
    }

    /**
     * 定制 Coil 图片加载器
     */
    override fun newImageLoader(): ImageLoader {
        // The memory cache is capped at 20% of the app's available memory. The disk cache uses 2%
        // of disk space under cacheDir/image_cache_directory. respectCacheHeaders(false) caches
        // images whatever their HTTP cache headers say.
        return ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache { MemoryCache.Builder(this).maxSizePercent(0.2).build() }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache_directory")).maxSizePercent(0.02).build() }
            .respectCacheHeaders(false)
            .build()
    }

    override val rebootAfterRecycling: Class<*>?
        get() = launcherClass

    /**
     * 第三方 SDK 初始化，启动页在安装来源任务都完成后调用。
     */
    fun initSdk() = InitHelper.initAll(this)

    /**
     * Order matters here: context and instance must be set before anything reads them, and header
     * must be complete before fillRequestHeader copies it.
     */
    override fun init() {
        context = this
        instance = this
        header = com.dorvetec.mhqq.quaverix.mvvm.model.bean.RequestHeader()
        header.let {
            it.applicationId = "com.dorvetec.mhqq.quaverix"
            it.versionName = "2.5.2"
            it.versionCode = 166
            it.brand = SystemUtils.brand
            it.model = SystemUtils.model
            it.release = SystemUtils.release
            it.channel = SystemUtils.getChannel(context)
            it.os = "Android"

            it.casualToken = UserSession.casualToken
            // Hashes the channel string concatenated directly with the app name, with no
            // separator.
            it.md5 = Md5Utils.toMD5(SystemUtils.getChannel(context) + getString(R.string.app_name))

            // 中文转 unicode
            val nameChar = getString(R.string.app_name).toCharArray()
            val sb = StringBuffer()
            // Joins each char code with commas and adds no trailing comma. For example, "AB" gives
            // "65,66", and an empty name gives "".
            for (i in nameChar.indices) {
                if (i != nameChar.size - 1) {
                    sb.append(nameChar[i].code).append(",")
                } else {
                    sb.append(nameChar[i].code)
                }
            }
            val appName = sb.toString()
            it.appName = appName
        }
        fillRequestHeader()

        // Assigned as a factory lambda, not a built client. Each invocation builds a client whose
        // HeaderInterceptor receives this App.
        RetrofitUtils.client = {
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor(this))
                .build()
        }

        DeepLinkManager.init(scope)
        SdkInitializer.init(context)
        DeepLinkManager.attach(this, scope)

        // Firebase：基础 FirebaseApp + 可选 Crashlytics
        try {
            // Initializes only when no FirebaseApp exists yet, since initializing the default app
            // twice throws.
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context)
            }
        } catch (e: Exception) {
            log("Application", "FirebaseApp initialize failed: ${e.message}")
        }
        try {
            // Any failure here is only logged, so the rest of init() still runs.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCrashlyticsCollectionEnabled(true)
        } catch (e: Exception) {
            // Crashlytics 不可用时仅记录日志
            log("Application", "Crashlytics unavailable: ${e.message}")
        }
        // 自定义通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same resource channel id each launch; on API 26+ re-creating an existing
            // channel does not reset the user's settings.
            val channel = NotificationChannel(getString(R.string.fcm_default_channel_id), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lightColor = Color.WHITE
            val notificationManager = getSystemService(NotificationManager::class.java)
            // getSystemService can return null, hence the safe call.
            notificationManager?.createNotificationChannel(channel)
        }
        DatabaseManager.initDB(context)
        // 初始化刷新指示器
        SpringConst.setRefreshViewCreator {
            // Fetched each time the creator runs, so every indicator built uses the
            // ResourcesManager instance current at that moment.
            val manager = ResourcesManager.instance
            object : IndicatorView {
                private val indicatorView = BallSpInIndicator(context)

                init {
                    // Sets the loading drawable at construction so the view is not blank before
                    // the first pull.
                    onPullingToRefresh(0)
                }

                override fun getView() = indicatorView

                @SuppressLint("SetTextI18n")
                override fun onPullingToRefresh(pullingPercent: Int) {
                    // pullingPercent is not used, so every pull depth shows the same drawable. If
                    // getDrawable returns null, the view's drawable is set to null.
                    val view = view as BallSpInIndicator
                    view.drawable = manager.getDrawable("wdg_loading_ball")?.getNewDrawable()
                }

                @SuppressLint("SetTextI18n")
                override fun onPullReleasing() {
                    val view = view as BallSpInIndicator
                    // Releasing and completed states show the ok ball; pulling and refreshing show
                    // the loading ball.
                    view.drawable = manager.getDrawable("wdg_ok_ball")?.getNewDrawable()
                }

                @SuppressLint("SetTextI18n")
                override fun onRefreshing() {
                    val view = view as BallSpInIndicator
                    view.drawable = manager.getDrawable("wdg_loading_ball")?.getNewDrawable()
                }

                @SuppressLint("SetTextI18n")
                override fun onRefreshCompleted() {
                    val view = view as BallSpInIndicator
                    view.drawable = manager.getDrawable("wdg_ok_ball")?.getNewDrawable()
                }
            }
        }
        // 判断是否安装了飞书
        UserSession.isFeiShuInstalled = AppUtils.isInstalledFeiShu(context)
    }
}
