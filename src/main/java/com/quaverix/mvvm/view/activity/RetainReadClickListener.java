/*
 * Click listener for the retain dialog's read button, with both mode branches the same. It closes
 * the dialog, reports a readComicClick analytics click, and opens the reader at the retain entry's
 * comic and chapter with "retainPage" as the source.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.base.AbstractDialogFragment;
import com.melvitix.tools.base.FastDialogFragment;
import com.melvitix.tools.business.VolcanoUtils;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RetainReadClickListener implements View.OnClickListener {

    public final int mode;
    public final FastDialogFragment dialog;
    public final LogoutRetain retain;

    public RetainReadClickListener(FastDialogFragment fastDialogFragment, LogoutRetain logoutRetain, int mode) {
        this.mode = mode;
        this.dialog = fastDialogFragment;
        this.retain = logoutRetain;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        LogoutRetain logoutRetain = this.retain;
        AbstractDialogFragment abstractDialogFragment = this.dialog;
        switch (mode) {
            case 0:
                // Dismiss happens first, then the analytics report, then navigation to the reader.
                abstractDialogFragment.dismiss();
                VolcanoUtils.INSTANCE.pageClick(MapsKt.mapOf(new Pair("retainPageClick", "readComicClick")));
                // The comic and chapter ids are passed as strings through String.valueOf.
                SkipUtil.skipComicReadFromHistory(String.valueOf(logoutRetain.getId()), String.valueOf(logoutRetain.getChapterId()), "retainPage");
                return;
            default:
                abstractDialogFragment.dismiss();
                VolcanoUtils.INSTANCE.pageClick(MapsKt.mapOf(new Pair("retainPageClick", "readComicClick")));
                SkipUtil.skipComicReadFromHistory(String.valueOf(logoutRetain.getId()), String.valueOf(logoutRetain.getChapterId()), "retainPage");
                return;
        }
    }
}
