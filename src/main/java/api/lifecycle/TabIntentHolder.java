/*
 * Serves four uses chosen by type. Type 3 builds a custom-tabs VIEW intent that buildSession
 * completes. Types 2 and 4 record offsets for a bottom or side sheet behavior and post their task
 * on the sheet's view. Type 1 holds another holder, a d_2 array, a flag and a share state. The
 * sheet, enabled and target fields change meaning with type, so each method works only for types
 * whose constructors fill them with the classes it casts to.
 */
package api.lifecycle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.BundleCompat;
import androidx.core.view.ViewCompat;

import app.dispatch.DelayedTask;
import browser.LanguageHelper;
import browser.SessionBinder;
import browser.TabIntent;
import options.OptionSet;
import session.TabSession;
import sheet.SheetTask;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Builder for the {@link TabIntent} that opens a browser tab; other kinds post
 * a task on animation for a bottom or side sheet behavior.
 */
public final class TabIntentHolder {
    public final int type;

    public Object sheet; // the sheet behavior, or the intent builder's options
    public boolean enabled; // whether the sheet task is posted, or the instant-apps flag
    public Object target; // the task posted for the sheet, or the intent being built

    public int transitionState;

    /**
     * enabled is true only for a non-null array with the flag set; a null array with true gives
     * false.
     */
    public TabIntentHolder(TabIntentHolder tabIntentHolder, com.google.android.gms.common.d_2[] publicKeyCredentialParametersArray, boolean enableInstantApps, int shareState) {
        this.type = 1;
        this.target = tabIntentHolder;
        this.sheet = publicKeyCredentialParametersArray;
        this.enabled = publicKeyCredentialParametersArray != null && enableInstantApps;
        this.transitionState = shareState;
    }

    /**
     * Needs target to be an Intent and sheet an OptionSet, which only type 3 sets up; on other
     * types the casts fail.
     */
    public TabIntent buildSession() {
        Intent targetIntent = (Intent)this.target;

        // When no session binder was attached, a null binder is put under the session key, so the
        // extra is present either way.
        if (!targetIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
            targetIntent.putExtras(sessionBundle);
        }

        targetIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.enabled);

        ((OptionSet)this.sheet).getClass();
        Bundle publicKeyCredentialExtended = new Bundle();
        targetIntent.putExtras(publicKeyCredentialExtended);

        // Type 3 constructors start transitionState at 0, so 0 is sent unless the field was set
        // before building.
        targetIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", this.transitionState);

        // Add an Accept-Language header unless the browser headers already have one
        if (Build.VERSION.SDK_INT >= 24) {
            String acceptLanguage = LanguageHelper.acceptLanguage();
            if (!TextUtils.isEmpty(acceptLanguage)) {
                Bundle customHeaders;
                // An existing headers bundle is reused so its other headers stay; e.g. headers
                // already holding Accept-Language leave the intent as it was.
                if (targetIntent.hasExtra("com.android.browser.headers")) {
                    customHeaders = targetIntent.getBundleExtra("com.android.browser.headers");
                } else {
                    customHeaders = new Bundle();
                }

                if (!customHeaders.containsKey("Accept-Language")) {
                    customHeaders.putString("Accept-Language", acceptLanguage);
                    targetIntent.putExtra("com.android.browser.headers", customHeaders);
                }
            }
        }

        return new TabIntent(targetIntent);
    }

    /**
     * Type 2 handles a bottom sheet and every other type a side sheet, so calling this on type 1
     * or 3 fails the cast.
     */
    public void onOffset(int offset) {
        switch(this.type) {
            case 2:
                BottomSheetBehavior behavior1 = (BottomSheetBehavior) this.sheet;
                // Nothing is recorded while U is null or holds no view.
                if (behavior1.U != null && behavior1.U.get() != null) {
                    this.transitionState = offset;
                    // Once enabled is true, later calls only update the offset and post nothing
                    // more.
                    if (!this.enabled) {
                        ViewCompat.postOnAnimation((View) behavior1.U.get(), (DelayedTask) this.target);
                        this.enabled = true;
                    }
                    break;
                }
                break;
            default:
                SideSheetBehavior behavior2 = (SideSheetBehavior) this.sheet;
                if (behavior2.p != null && behavior2.p.get() != null) {
                    this.transitionState = offset;
                    if (!this.enabled) {
                        ViewCompat.postOnAnimation((View) behavior2.p.get(), (SheetTask) this.target);
                        this.enabled = true;
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Only type 3 gets an intent and options here; any other type leaves sheet and target null,
     * enabled false and transitionState 0.
     */
    public TabIntentHolder(int whose) {
        this.type = whose;
        switch(this.type) {
            case 3:
                this.target = new Intent("android.intent.action.VIEW");
                this.sheet = new OptionSet(16);
                this.transitionState = 0;
                this.enabled = true;
                break;
            default:
                return;
        }
    }

    public TabIntentHolder(TabSession d) {
        this.type = 3;
        Intent intent = new Intent("android.intent.action.VIEW");
        this.target = intent;
        this.sheet = new OptionSet(16);
        this.transitionState = 0;
        this.enabled = true;
        // A null session leaves the intent without a package or session binder, and buildSession
        // later adds a null binder.
        if (d != null) {
            intent.setPackage(((ComponentName) d.componentName).getPackageName());
            SessionBinder callback = (SessionBinder)d.binder;
            Bundle extras = new Bundle();
            BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", callback);
            intent.putExtras(extras);
        }
    }

    public TabIntentHolder(SideSheetBehavior sideSheetBehavior) {
        this.type = 4;
        this.sheet = sideSheetBehavior;
        // The task posted by onOffset is created once here and reused for every post.
        this.target = new SheetTask(this, 6);
    }

    public TabIntentHolder(BottomSheetBehavior bottomSheetBehavior) {
        this.type = 2;
        this.sheet = bottomSheetBehavior;
        this.target = new DelayedTask(this, 12);
    }
}
