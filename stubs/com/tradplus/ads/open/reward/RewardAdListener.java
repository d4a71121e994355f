/* Stand-in for TradPlus's RewardAdListener (the TradPlus ad SDK, no public registry). */
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Callbacks that TPReward posts to the main thread; it never calls onAdClicked.
 */
public interface RewardAdListener {
    void onAdLoaded(TPAdInfo info);

    void onAdClicked(TPAdInfo info);

    void onAdImpression(TPAdInfo info);

    void onAdFailed(TPAdError error);

    void onAdClosed(TPAdInfo info);

    void onAdReward(TPAdInfo info);

    void onAdVideoStart(TPAdInfo info);

    void onAdVideoEnd(TPAdInfo info);

    void onAdVideoError(TPAdInfo info, TPAdError error);
}
