/*
 * Acts in one of three roles picked by the constructor: a profile-upload callback forwarding to
 * another UserProfileCallback, a tag-based debug logger, or a rewarded-ad listener for the welfare
 * screen. All three fields are reused by every role with different types, so each method casts
 * them to its own role's types, and calling another role's method throws ClassCastException.
 */
package api.lifecycle

import android.util.Log
import com.bytedance.applog.profile.UserProfileCallback
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.TaskDialogs
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.jalmezo.plugin.task.activity.WelfareGrayButtonClickAction
import com.melvitix.tools.base.AbstractDialogFragment
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.toast
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.RewardAdListener
import org.json.JSONObject
import java.util.Locale

// The GMS LifecycleCallback, Coil crossfade and Guava roles that R8 merged in here are left out:
// they are library internals under hidden names, and nothing in the app constructs them.
class AdFlowHandler : RewardAdListener, UserProfileCallback {

    /**
     * Task type from the companion constants in the ad role, the lowest loggable Log level in the
     * logging role, or the index in the callback role.
     */
    @JvmField
    var adType: Int
    /**
     * Holds the JSONObject profile, the log tag String, or the WelfareActivity, depending on the
     * constructor.
     */
    val durationMs: Any
    /**
     * Holds the forwarded UserProfileCallback, the log prefix String, or the nullable task id.
     */
    var userId: Any?

    constructor(index: Int, profile: JSONObject, callback: UserProfileCallback) {
        adType = index
        durationMs = profile
        userId = callback
    }

    // region logging constructor
    constructor(tag: String, vararg args: String) {
        // Args become a bracketed prefix put before every logged message, e.g. ("a", "b") gives
        // "[a,b] "; no args gives an empty prefix.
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
        require(tag.length <= length) {
            java.lang.String.format(
                "tag \"%s\" is longer than the %d character maximum",
                tag, length
            )
        }
        // Lowest priority level that is loggable for this tag
        var logLevel = 2
        // Scans VERBOSE (2) up to ASSERT (7) and stops at the first level Log.isLoggable accepts;
        // if none is accepted the loop leaves 8, which silences logDebug.
        while (logLevel <= 7) {
            if (Log.isLoggable(tag, logLevel)) {
                break
            }
            logLevel++
        }
        adType = logLevel
    }

    fun logDebug(logMessage: String, vararg args: Any?) {
        // Only tags loggable at VERBOSE or DEBUG print; e.g. a tag first loggable at INFO gives
        // adType 4 and every call is dropped.
        if (adType <= 3) {
            val tag = durationMs as String
            var formattedMessage = logMessage
            // Formatting is skipped without args, so a message with a literal % prints as is;
            // Locale.US keeps number output the same across device locales.
            if (args.isNotEmpty()) {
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

    /**
     * Works only after the callback constructor, where userId is the forwarded
     * UserProfileCallback.
     */
    override fun onSuccess() {
        // AppLog's upload cache (hash and time per slot) has no public name; success is passed on.
        (userId as UserProfileCallback).onSuccess()
    }

    override fun onFail(code: Int) {
        (userId as UserProfileCallback).onFail(code)
    }

    // region RewardAdListener
    override fun onAdLoaded(info: TPAdInfo) {
        log(TAG, "onAdReceive")
    }

    override fun onAdImpression(info: TPAdInfo) {
    }

    override fun onAdClicked(info: TPAdInfo) {
        log(TAG, "onAdClick")
    }

    override fun onAdVideoStart(info: TPAdInfo) {
        log(TAG, "onAdVideoStart")
    }

    override fun onAdVideoEnd(info: TPAdInfo) {
        log(TAG, "onVideoComplete")
    }

    override fun onAdVideoError(info: TPAdInfo, error: TPAdError) {
        log(TAG, "onVideoError")
    }

    override fun onAdReward(info: TPAdInfo) {
        log(TAG, "onRewardVerify")
    }

    override fun onAdClosed(info: TPAdInfo) {
        log(TAG, "onAdClose")
        // Both casts need the WelfareActivity constructor; an adType outside the four constants
        // claims nothing.
        val activity: WelfareActivity = this.durationMs as WelfareActivity
        val adId: Int? = this.userId as Int?
        when (adType) {
            GET_SPIN -> {
                // A spin is completed only with an id; the other task types pass the id even when
                // it is null, and claim the doubled reward (isDouble 1).
                if (adId != null) {
                    activity.welfareViewModel.completeTask(adId)
                }
            }
            WATCH_AD, SIGN_TRIPLE, GET_TIPS -> {
                activity.welfareViewModel.claimReward(adType, adId, 1)
            }
        }
    }

    override fun onAdFailed(error: TPAdError) {
        val errorMsg: String? = error.errorMsg
        val activity: WelfareActivity = this.durationMs as WelfareActivity
        log(TAG, errorMsg)
        val type: Int = adType
        if (type == GET_SPIN) {
            activity.needsReload = false
        }
        if (type == SIGN_TRIPLE) {
            toast(activity.getString(R.string.ad_fail));
            // Reloads the sign-in strip, the task list and the coins.
            activity.reloadData()
        } else {
            // Every type except SIGN_TRIPLE, unknown ones included, gets the load-fail dialog; its
            // flag is true only for spins, and the gray button action gets the same type, activity
            // and id.
            val adId: Int? = this.userId as Int?
            val fragment: AbstractDialogFragment<*> = TaskDialogs.createAdLoadFailDialog(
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
