/*
 * Click listener that finishes the hot-rank activity; both mode branches do the same, so the mode
 * has no effect.
 */
package com.quaverix.mvvm.view.activity;

import android.app.Activity;
import android.view.View;

public final class FinishClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ReadHotRankActivity activity;

    public FinishClickListener2(ReadHotRankActivity readHotRankActivity, int mode) {
        this.mode = mode;
        this.activity = readHotRankActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
