/*
 * Stand-in for TradPlus's TPReward (the TradPlus ad SDK, which no public registry serves), with an
 * ad that plays out at once: loading succeeds (it fails while test code sets testNoFill), and
 * showing a loaded ad calls onAdImpression, onAdVideoStart, onAdVideoEnd, onAdReward and
 * onAdClosed in that order, after which it must be loaded again. Showing an ad that is not loaded
 * calls onAdVideoError. Callbacks run on the main thread, after the call, as the SDK's do.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TPReward {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardAdListener listener;
    private boolean loaded;

    public TPReward(Context context, String adUnitId) {
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    /** Test code only: while set, loading fails as when no ad fills the slot (onAdFailed). */
    public static boolean testNoFill;

    public void loadAd() {
        main.post(() -> {
            if (testNoFill) {
                if (listener != null) listener.onAdFailed(new TPAdError("no fill"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded(new TPAdInfo());
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!loaded) {
            main.post(() -> {
                if (listener == null) return;
                listener.onAdVideoError(new TPAdInfo(), new TPAdError("ad is not ready"));
            });
            return;
        }
        loaded = false;
        TPAdInfo info = new TPAdInfo();
        main.post(() -> {
            RewardAdListener l = listener;
            if (l == null) return;
            l.onAdImpression(info);
            l.onAdVideoStart(info);
            l.onAdVideoEnd(info);
            l.onAdReward(info);
            l.onAdClosed(info);
        });
    }

    public void onDestroy() {
        listener = null;
        loaded = false;
    }
}
