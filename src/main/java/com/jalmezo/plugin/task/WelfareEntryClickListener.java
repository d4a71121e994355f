package com.jalmezo.plugin.task;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalmezo.plugin.task.activity.WelfareActivity;
import com.melvitix.reader.lib.comic.view.ComicRootView;
import com.melvitix.reader.lib.novel.view.NovelFlipView;
import com.melvitix.tools.business.VolcanoUtils;
import com.melvitix.tools.utils.ActivityUtils;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil;
import com.tp.adx.sdk.InnerNativeMgr;

/**
 * Click dispatcher keyed by kind. Kinds 1, 2 and the default forward the clicked view to other
 * handlers.
 */
public final class WelfareEntryClickListener implements View.OnClickListener {
    public final int kind;

    public WelfareEntryClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // With no current activity, navigation is skipped, but the welfare tip click is
                // still reported.
                FragmentActivity currentActivity = ActivityUtils.INSTANCE.getCurrentActivity();
                if (currentActivity != null) {
                    com.android.billingclient.api.a_2.u(currentActivity, WelfareActivity.class);
                }
                VolcanoUtils.INSTANCE.pageShow("welfareTipClick", "enterWelfare");
                return;
            case 1:
                ComicRootView.setReadByModule$lambda38(view);
                return;
            case 2:
                NovelFlipView.parsePageFlipMode$lambda23(view);
                return;
            case 3:
                SkipUtil.openVipWithFlags$default(2, "homeFree");
                return;
            // Every kind from 4 up lands here.
            default:
                InnerNativeMgr.b(view);
                return;
        }
    }
}
