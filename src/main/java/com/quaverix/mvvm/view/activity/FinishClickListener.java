/*
 * Click listener that closes one of several activities. kind selects the expected activity class,
 * and the stored activity is cast to that class before finish is called.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.base.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public FinishClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        BaseActivity baseActivity = activity;
        // Kinds 0 to 4 expect AboutUsActivity, LoginThirdActivity, SeeMoreActivity,
        // SettingActivity and SettingEditActivity in that order; any other kind expects
        // WebViewActivity. A mismatched activity throws ClassCastException.
        switch (i) {
            case 0:
                ((AboutUsActivity) baseActivity).finish();
                return;
            case 1:
                ((LoginThirdActivity) baseActivity).finish();
                return;
            case 2:
                ((SeeMoreActivity) baseActivity).finish();
                return;
            case 3:
                ((SettingActivity) baseActivity).finish();
                return;
            case 4:
                ((SettingEditActivity) baseActivity).finish();
                return;
            default:
                ((WebViewActivity) baseActivity).finish();
                return;
        }
    }
}
