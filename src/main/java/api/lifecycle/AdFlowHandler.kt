package api.lifecycle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import ads.AdListener
import admodel.RewardAdHolder
import com.bytedance.applog.profile.UserProfileCallback
import com.google.android.gms.common.b_2
import com.google.common.collect.q6_2
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.TaskDialogs
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.jalmezo.plugin.task.activity.WelfareGrayButtonClickAction
import com.melvitix.tools.base.AbstractDialogFragment
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.toast
import coil.request.i_2
import coil.request.n_2
import coil.request.d_2
import crossfade.RequestParams
import dispatch.CallbackRunnable
import imagetarget.ImageTarget
import imagetransition.ImageTransition
import math.OverflowCheck
import org.json.JSONObject
import userprofile.ProfileUploadCache
import java.util.Collections
import java.util.Locale

class AdFlowHandler : AdListener, ImageTransition, UserProfileCallback {

    @JvmField
    var adType: Int
    val durationMs: Any
    var userId: Any?

    constructor(index: Int, profile: JSONObject, callback: UserProfileCallback) {
        adType = index
        durationMs = profile
        userId = callback
    }

    constructor(target: ImageTarget, result: i_2, durationMillis: Int) {
        durationMs = target
        userId = result
        adType = durationMillis
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    constructor() {
        // Callbacks are keyed by tag, and the map is synchronized because addCallback and the
        // lifecycle methods all touch it.
        durationMs = Collections.synchronizedMap(androidx.collection.f_2<String, ComicDetailDialogBinder>(0))
        adType = 0
        userId = null
    }

    // region logging constructor
    constructor(tag: String, vararg args: String) {
        // With args "a","b" the prefix becomes "[a,b] ". With no args it is empty.
        val len = args.size
        val length = 23
        val prefix: String
        if (len == 0) {
            prefix = ""
        } else {
            val sbuf = StringBuilder()
            sbuf.append('[')
            for (i in 0 until len) {
                val arg = args[i]
                if (sbuf.length > 1) {
                    sbuf.append(",")
                }
                sbuf.append(arg)
            }
            prefix = sbuf.append("] ").toString()
        }
        userId = prefix
        durationMs = tag
        // The length is checked here, before Log.isLoggable sees the tag below.
        require(tag.length <= length) {
            java.lang.String.format(
                "tag \"%s\" is longer than the %d character maximum",
                tag, length
            )
        }
        // Lowest priority level that is loggable for this tag
        var logLevel = 2
        // Levels run from 2 (VERBOSE) to 7 (ASSERT), and the first loggable one is kept. If none
        // is loggable the loop ends at 8, and logDebug then never logs.
        while (logLevel <= 7) {
            if (Log.isLoggable(tag, logLevel)) {
                break
            }
            logLevel++
        }
        adType = logLevel
    }

    fun logDebug(logMessage: String, vararg args: Any?) {
        // True only when the stored level is DEBUG (3) or VERBOSE (2).
        if (adType <= 3) {
            val tag = durationMs as String
            var formattedMessage = logMessage
            if (args.isNotEmpty()) {
                // Formatting happens only when args are given, so a message containing '%' with no
                // args is logged unchanged. Locale.US keeps number formatting the same on every
                // device.
                formattedMessage = java.lang.String.format(Locale.US, logMessage, *args)
            }
            Log.d(tag, userId as String + formattedMessage)
        }
    }
    // endregion

    constructor(progress: Int, eventType: WelfareActivity, scene: Int?) {
        durationMs = eventType
        userId = scene
        adType = progress
    }

    constructor(index: q6_2?, size: Int) {
        // k may be at most 1073741823, so 2*k still fits in an Int. For example, k = 1073741823
        // gives 2147483646 slots.
        com.google.common.base.z_2.e(size, "k (%s) must be >= 0", size >= 0)
        com.google.common.base.z_2.e(size, "k (%s) must be <= Integer.MAX_VALUE / 2", size <= 1073741823)
        val product = size.toLong() * 2
        val capacity = product.toInt()
        OverflowCheck.checkNoOverflow(size, 2, "checkedMultiply", product == capacity.toLong())
        durationMs = arrayOfNulls<Any>(capacity)
        adType = 0
        userId = null
    }

    override fun onImageReady() {
        val binder: ImageTarget = durationMs as ImageTarget
        val imageOptions: i_2 = userId as i_2
        // The last RequestParams argument is true unless the options are an n_2 with g set.
        val front: Boolean = imageOptions is n_2
        val requestParams = RequestParams(
            binder.view.drawable,
            imageOptions.a(),
            imageOptions.b().w,
            adType,
            !front || !(imageOptions as n_2).g
        )

        if (front) {
            binder.showDrawable(requestParams)
        } else if (imageOptions is d_2) {
            binder.showDrawable(requestParams)
        } else {
            // Option types other than n_2 or d_2 are rejected.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The hash and time of this profile are stored under slot adType before success is passed to
     * the wrapped callback.
     */
    override fun onSuccess() {
        (durationMs as JSONObject).toString().hashCode().let { hashCode ->
            ProfileUploadCache.hashes[adType] = hashCode
            ProfileUploadCache.uploadTimes[adType] = System.currentTimeMillis()
        }
        (userId as UserProfileCallback).onSuccess()
    }

    override fun onFail(code: Int) {
        (userId as UserProfileCallback).onFail(code)
    }

    // region LifecycleCallback

    /**
     * 使用前确保LifecycleCallback之前没有为该Lifecycle添加过C。
     *
     * @throws IllegalArgumentException if a key is already in use.
     */
    fun addCallback(tag: String, callback: GoogleApiClientManager) {
        val callbacks = durationMs as MutableMap<String, ComicDetailDialogBinder>
        if (callbacks.containsKey(tag)) {
            // 59 is the combined length of the two fixed message parts (27 + 32), so the builder
            // never grows.
            val capacity = tag.length + 59
            val message = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(
                StringBuilder(capacity),
                "LifecycleCallback with tag ", tag, " already added to this fragment."
            )
            throw IllegalArgumentException(message)
        }

        callbacks[tag] = callback

        // 当前处于已启动状态？告诉回调状态变更，否则先挂起之
        if (adType > 0) {
            com.google.android.gms.internal.common.g(Looper.getMainLooper(), 0)
                .post(CallbackRunnable(this, callback, tag, 1, false))
        }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        adType = 1
        userId = savedInstanceState
        for ((key, callback) in (durationMs as MutableMap<String, ComicDetailDialogBinder>)) {
            // Each callback reads the sub-bundle stored under its tag by onSaveInstanceState.
            val savedState = if (savedInstanceState != null) savedInstanceState.getBundle(key) else null
            callback.onCreate(savedState)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (binder in (durationMs as MutableMap<String, ComicDetailDialogBinder>).values) {
            val callback = binder as GoogleApiClientManager
            val retrievedStateRef = callback.failedResolution
            val retrievedState = callback.failedResolution.get() as ResolutionState?
            if (requestCode != 1) {
                if (requestCode == 2) {
                    val availabilityStatus = callback.apiAvailability
                        .isGooglePlayServicesAvailable(callback.activity)
                    // Status 0 means services are available, so the pending state is cleared and
                    // success is reported.
                    if (availabilityStatus == 0) {
                        retrievedStateRef.set(null)
                        callback.onResolutionSucceeded()
                        continue
                    }

                    // Nothing is done when no state is pending, or when both the stored and
                    // current status are 18.
                    if (retrievedState == null
                        || (retrievedState.connectionResult.b == 18 && availabilityStatus == 18)
                    ) {
                        continue
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                retrievedStateRef.set(null)
                callback.onResolutionSucceeded()
                continue
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (retrievedState != null) {
                    // 13 is used when no intent or no extra is returned.
                    var failureDetail = 13
                    if (data != null) {
                        failureDetail = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13)
                    }

                    val failedResult = b_2(failureDetail, null, retrievedState.connectionResult.toString())
                    val errorCode = retrievedState.errorCode
                    // State is cleared before the callback runs in every branch, so a retry
                    // triggered from the callback starts clean.
                    retrievedStateRef.set(null)
                    callback.onResolutionFailed(failedResult, errorCode)
                }
                // A cancel with no pending state is ignored.
                continue
            }

            // The result wasn't handled, so default to a generic error.
            if (retrievedState != null) {
                val connectionResult = retrievedState.connectionResult
                val errorCode = retrievedState.errorCode
                retrievedStateRef.set(null)
                callback.onResolutionFailed(connectionResult, errorCode)
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle?) {
        // A null outState saves nothing.
        if (outState != null) {
            for ((key, callback) in (durationMs as MutableMap<String, ComicDetailDialogBinder>)) {
                val state = Bundle()
                val retrievedState = (callback as GoogleApiClientManager).failedResolution.get() as ResolutionState?
                if (retrievedState != null) {
                    val connectionResult = retrievedState.connectionResult
                    state.putBoolean("resolving_error", true)
                    state.putInt("failed_client_id", retrievedState.errorCode)
                    state.putInt("failed_status", connectionResult.b)
                    state.putParcelable("failed_resolution", connectionResult.c)
                }
                // A bundle is written for every tag, even without a failure, so a callback's saved
                // state is present after restore.
                outState.putBundle(key, state)
            }
        }
    }

    // endregion

    // region AdListener
    override fun onAdReceive(openScreenModel: RewardAdHolder) {
        log(TAG, "onAdReceive")
    }

    override fun onAdShow() {
    }

    override fun onAdClick() {
        log(TAG, "onAdClick")
    }

    override fun onVideoCache() {
        log(TAG, "onVideoCache")
    }

    override fun onVideoComplete() {
        log(TAG, "onVideoComplete")
    }

    override fun onVideoError(errorMessage: String?) {
        log(TAG, "onVideoError")
    }

    override fun onRewardVerify(model: RewardAdHolder) {
        log(TAG, "onRewardVerify")
    }

    override fun onAdClose(model: RewardAdHolder) {
        log(TAG, "onAdClose")
        // For ad callbacks, durationMs holds the activity, userId the optional ad id, and adType
        // one of the constants below.
        val activity: WelfareActivity = this.durationMs as WelfareActivity
        val adId: Int? = this.userId as Int?
        when (adType) {
            GET_SPIN -> {
                // A spin is completed only with an id; the other task types pass the id even when
                // it is null.
                if (adId != null) {
                    activity.welfareViewModel.completeSpinTask(adId)
                }
            }
            WATCH_AD, SIGN_TRIPLE, GET_TIPS -> {
                activity.welfareViewModel.completeAdTask(adType, adId, 1)
            }
        }
    }

    override fun onAdFailed(errorMsg: String?) {
        val activity: WelfareActivity = this.durationMs as WelfareActivity
        log(TAG, errorMsg)
        val type: Int = adType
        if (type == GET_SPIN) {
            activity.needsReload = false
        }
        // A failed triple sign-in is reset and refreshed with a toast; every other type shows the
        // load-fail dialog, flagged for spins.
        if (type == SIGN_TRIPLE) {
            toast(activity.getString(R.string.ad_fail));
            activity.taskViewModel.value.refresh()
            activity.welfareViewModel.resetSignIn()
        } else {
            val adId: Int? = this.userId as Int?
            val fragment: AbstractDialogFragment = TaskDialogs.createAdLoadFailDialog(
                type == GET_SPIN,
                WelfareGrayButtonClickAction(type, activity, adId)
            )
            fragment.show(activity.supportFragmentManager)
        }
    }
    // endregion

    companion object {
        const val GET_SPIN = 4
        const val WATCH_AD = 1
        const val GET_TIPS = 2
        const val SIGN_TRIPLE = 3
        private const val TAG = "AdManager"
    }
}
