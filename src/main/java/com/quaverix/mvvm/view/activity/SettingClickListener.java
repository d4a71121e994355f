package com.quaverix.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.base.FastDialogFragment;

import app.user.contract.LogoutViewModel;

/**
 * Click listener for a settings dialog. Id 0 clears the cache through SettingActivity.clearCache,
 * passing the dialog along; any other id logs out, then closes the dialog.
 */
public final class SettingClickListener implements android.view.View.OnClickListener {

    // Selects which click action this instance performs.
    public final int id;

    public final SettingActivity settingActivity;

    public final FastDialogFragment fastDialogFragment;


    public SettingClickListener(SettingActivity settingActivity, FastDialogFragment fastDialogFragment, int id) {

        this.id = id;

        this.settingActivity = settingActivity;

        this.fastDialogFragment = fastDialogFragment;

    }


    @Override

    public final void onClick(View view) {

        int i = this.id;

        FastDialogFragment fastDialogFragment = this.fastDialogFragment;

        SettingActivity settingActivity = this.settingActivity;

        switch (i) {

            case 0:

                settingActivity.clearCache(fastDialogFragment);

                return;

            default:

                ((LogoutViewModel) settingActivity.loginViewModel.getValue()).logout();

                // Dismissal comes after logout, so the dialog stays open if logout throws.
                fastDialogFragment.dismiss();

                return;

        }

    }

}
