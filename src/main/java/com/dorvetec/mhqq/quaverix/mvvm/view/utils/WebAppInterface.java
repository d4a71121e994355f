/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. A numeric type picks an
 * in-app screen to open, and finish goes back through ActivityUtils.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils;

import android.webkit.JavascriptInterface;

import com.melvitix.tools.utils.ActivityUtils;

import org.jetbrains.annotations.Nullable;

public final class WebAppInterface {

    @JavascriptInterface
    public final void skipActivity(int type, @Nullable String param1, @Nullable String param2) {
        // 1 opens a comic detail, 2 resumes reading with both params and an empty third argument,
        // 3 opens the wallet and 4 opens VIP; other types are ignored.
        switch (type) {
            case 1:
                SkipUtil.openComicDetail(param1);
                break;
            case 2:
                SkipUtil.skipComicReadFromHistory(param1, param2, "");
                break;
            case 3:
                SkipUtil.openWallet();
                break;
            case 4:
                SkipUtil.openVip((String) null);
                break;
            default:
        }
    }

    @JavascriptInterface
    public final void skipCustomerService() {
    }

    @JavascriptInterface
    public final void finish() {
        ActivityUtils.INSTANCE.back();
    }
}
