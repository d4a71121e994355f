/*
 * Suspends in a loop that loads a banner ad once the activity is resumed and ads are enabled,
 * checking every 10 seconds until then; it shows each ad for 6 seconds, hides it, and repeats
 * until the activity is finishing.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import com.melvitix.tools.utils.SizeUtils
import kotlinx.coroutines.delay

/**
 * 循环加载banner广告，展示后隐藏，直到页面关闭
 */
suspend fun loopBannerAd(activity: ComicReadActivity) {

    while (true) {
        if (activity.isFinishing) return
        if (activity.isResume && activity.isShowAd) {
            activity.loadBannerAd()
            delay(6000)
            break
        } else {
            delay(10000)
        }
    }

    while (true) {

        // Fades the banner out while sliding it down by its own height plus SizeUtils.getPx(25F),
        // so it leaves view.
        activity.binding.rlBannerAd.animate().alpha(0F)
            .translationY(activity.binding.rlBannerAd.height + SizeUtils.getPx(25F))
            .setDuration(1000).start()

        while (true) {
            delay(10000)
            if (activity.isFinishing) return
            if (activity.isResume && activity.isShowAd) {
                activity.loadBannerAd()
                delay(6000)
                break
            }
        }
    }
}
