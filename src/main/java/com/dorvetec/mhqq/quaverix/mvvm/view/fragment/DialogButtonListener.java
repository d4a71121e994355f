/*
 * Button listener for a FastDialogFragment; every kind ends by dismissing the dialog. Kind 1 first
 * opens LoginThirdActivity from whichever activity ActivityUtils reports as current, with a "from"
 * extra set to null. If no activity is current, the launch is skipped and only the dismissal
 * happens.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.base.FastDialogFragment;
import com.melvitix.tools.utils.ActivityUtils;
import com.quaverix.mvvm.view.activity.LoginThirdActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final FastDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                this.dialog.dismiss();
                return;
            }
            case 2: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("from", null);
                ActivityUtils activityUtils = ActivityUtils.INSTANCE;
                FragmentActivity currentActivity = activityUtils.getCurrentActivity();
                if (currentActivity != null) {
                    // The intent is built against the current activity, so it is started from an
                    // activity context rather than a plain one.
                    currentActivity.startActivity(new Intent(currentActivity, LoginThirdActivity.class).putExtras(bundle));
                }
                // Dismissal comes after the launch attempt, whether or not an activity was found.
                this.dialog.dismiss();
                return;
            }
            case 0: 
        }
        this.dialog.dismiss();
    }

    public DialogButtonListener(FastDialogFragment fastDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = fastDialogFragment;
    }
}
