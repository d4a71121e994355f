/*
 * Stand-in for TradPlusSdk (the TradPlus ad SDK, which no public registry serves): nothing to
 * start here.
 */
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    private TradPlusSdk() {
    }

    public static void initSdk(Context context, String appId) {
    }
}
