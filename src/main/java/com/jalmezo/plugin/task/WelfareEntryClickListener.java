package com.jalmezo.plugin.task;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalmezo.plugin.task.activity.WelfareActivity;
import com.melvitix.tools.business.VolcanoUtils;
import com.melvitix.tools.utils.ActivityUtils;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil;

/**
 * Click dispatcher keyed by kind: 0 opens the welfare centre, 3 the VIP screen.
 */
public final class WelfareEntryClickListener implements View.OnClickListener {
    public final int kind;

    public WelfareEntryClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // With no current activity, navigation is skipped, but the welfare tip click is
                // still reported.
                FragmentActivity currentActivity = ActivityUtils.INSTANCE.getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.startActivity(new Intent(currentActivity, WelfareActivity.class));
                }
                VolcanoUtils.INSTANCE.pageShow("welfareTipClick", "enterWelfare");
                return;
            case 3:
                SkipUtil.openVip("homeFree");
                return;
            // Kinds 1, 2 and from 4 up were click lambdas of the reader library's ComicRootView and
            // NovelFlipView and of the TradPlus SDK, under hidden names; the app builds none of
            // them, so they are left out here.
            default:
                return;
        }
    }
}
