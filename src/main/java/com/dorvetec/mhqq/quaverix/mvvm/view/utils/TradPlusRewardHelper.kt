package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward

/**
 * Rewarded video ads through TradPlus. prepareRewardAd loads an ad for an ad unit ahead of time;
 * loadRewardAd shows it, loading one first when none is ready, and the listener hears every
 * callback of that ad.
 */
object TradPlusRewardHelper {

    /**
     * One reward ad per ad unit id.
     */
    @JvmField
    val rewardCache = HashMap<String, TPReward>()

    fun initSdk(context: Context, appId: String? = null) {
        TradPlusSdk.initSdk(context, appId)
    }

    /**
     * Some ad networks need the activity to load; the ad holds it, so the ad is destroyed and
     * dropped from the cache when that activity is destroyed.
     */
    private fun rewardFor(activity: Activity, adUnitId: String) = rewardCache.getOrPut(adUnitId) {
        TPReward(activity, adUnitId).also { reward ->
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    reward.onDestroy()
                    rewardCache.remove(adUnitId)
                }
            })
        }
    }

    fun prepareRewardAd(activity: Activity, adUnitId: String) {
        val reward = rewardFor(activity, adUnitId)
        if (!reward.isReady) reward.loadAd()
    }

    fun loadRewardAd(activity: Activity, sceneId: String?, listener: RewardAdListener, adUnitId: String) {
        val reward = rewardFor(activity, adUnitId)
        if (reward.isReady) {
            reward.setAdListener(listener)
            reward.showAd(activity, sceneId)
        } else {
            // The ad is shown as soon as it has loaded; a failed load reaches the listener.
            reward.setAdListener(object : RewardAdListener by listener {
                override fun onAdLoaded(info: TPAdInfo) {
                    listener.onAdLoaded(info)
                    reward.setAdListener(listener)
                    reward.showAd(activity, sceneId)
                }
            })
            reward.loadAd()
        }
    }
}
