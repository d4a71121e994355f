/*
 * Stand-in for the GetApps store's install-referrer library (com.miui.referrer, which no public
 * registry serves), which AppsFlyer calls when it is present: the connection callbacks.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
