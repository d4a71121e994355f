/*
 * Click listener that finishes the LeaderboardActivity. Both branches of the kind switch call
 * finish, so the kind value does not change the outcome.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;

public final class LeaderboardFinishListener implements View.OnClickListener {
    public final int kind;
    public final LeaderboardActivity activity;

    public LeaderboardFinishListener(LeaderboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
