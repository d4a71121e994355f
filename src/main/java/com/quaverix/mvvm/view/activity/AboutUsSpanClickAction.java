/*
 * Opens WebViewActivity with a "title" and a "url" extra when invoked: kind 0 shows the user
 * agreement, and any other kind shows the privacy policy. The title comes from the given
 * activity's resources and the url from UserSession, both read at tap time. As a Function0
 * returning Unit, it can serve as a setOnClick action.
 */
package com.quaverix.mvvm.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import android.content.Intent;
import com.melvitix.tools.utils.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import session.UserSession;
import com.dorvetec.mhqq.quaverix.R;

public final class AboutUsSpanClickAction implements Function0 {
    public final int kind;
    public final AboutUsActivity activity;

    public AboutUsSpanClickAction(AboutUsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Context context = activity;
        // Only 0 selects the agreement, so an unexpected kind falls through to the privacy page.
        switch (i) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.user_agreement));
                bundle.putString("url", UserSession.agreementUrl);
                // The page starts from the activity returned by getCurrentActivity rather than the
                // stored one; on null, nothing opens and the tap is dropped.
                FragmentActivity currentActivity = ActivityUtils.INSTANCE.getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.startActivity(new Intent(currentActivity, WebViewActivity.class).putExtras(bundle));
                }
                return Unit.INSTANCE;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.privacy_policy));
                bundle.putString("url", UserSession.privacyUrl);
                FragmentActivity currentActivity = ActivityUtils.INSTANCE.getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.startActivity(new Intent(currentActivity, WebViewActivity.class).putExtras(bundle));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
