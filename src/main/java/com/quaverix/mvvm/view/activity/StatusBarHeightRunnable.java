/*
 * Sets the toolbar height of one of two activities to the status-bar height plus getPx(50f). Id 0
 * treats the activity as LeaderboardActivity and any other id treats it as ReadHotRankActivity.
 * Both branches read the toolbar's layout params, set the height, and assign the params back.
 */
package com.quaverix.mvvm.view.activity;

import android.view.ViewGroup;

import com.melvitix.tools.base.BaseActivity;
import com.melvitix.tools.utils.SizeUtils;
import com.melvitix.tools.utils.ViewUtils;

public final class StatusBarHeightRunnable implements Runnable {

    // Selects which activity's toolbar is resized.
    public final int id;

    public final BaseActivity baseActivity;


    /**
     * The activity must be the subclass that matches the id, or run() throws ClassCastException.
     */
    public StatusBarHeightRunnable(BaseActivity baseActivity, int id) {

        this.id = id;

        this.baseActivity = baseActivity;

    }


    @Override // java.lang.Runnable

    public final void run() {

        int i = this.id;

        BaseActivity baseActivity = this.baseActivity;

        switch (i) {

            case 0:

                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) baseActivity;

                ViewGroup.LayoutParams layoutParams = leaderboardActivity.getBinding().toolbar.getLayoutParams();

                // If the status bar is 72 px and getPx returns 150.0, the height becomes 72 + 150
                // = 222 px. The float is truncated by the int cast before the addition.
                layoutParams.height = ViewUtils.INSTANCE.getStatusBarHeight(leaderboardActivity.getActivity()) + ((int) SizeUtils.INSTANCE.getPx(50.0f));

                // Assigning the params back makes the view request a layout with the new height;
                // changing the field alone does not.
                leaderboardActivity.getBinding().toolbar.setLayoutParams(layoutParams);

                return;

            default:

                ReadHotRankActivity readHotRankActivity = (ReadHotRankActivity) baseActivity;

                ViewGroup.LayoutParams layoutParams2 = readHotRankActivity.getBinding().toolbar.getLayoutParams();

                layoutParams2.height = ViewUtils.INSTANCE.getStatusBarHeight(readHotRankActivity.getActivity()) + ((int) SizeUtils.INSTANCE.getPx(50.0f));

                readHotRankActivity.getBinding().toolbar.setLayoutParams(layoutParams2);

                return;

        }

    }

}
