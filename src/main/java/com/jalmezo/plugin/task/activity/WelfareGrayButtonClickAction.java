/*
 * Kotlin Function1 that takes a clicked View and claims a reward only when the view's id is
 * R.id.tv_gary and type is not 4. The claim goes through the WelfareActivity's view model with
 * type, taskId and a final argument of 0. It always returns Unit.
 */
package com.jalmezo.plugin.task.activity;

import android.view.View;

import com.jalmezo.plugin.task.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WelfareGrayButtonClickAction implements Function1 {
    public final WelfareActivity activity;
    public final int type;
    public final Integer taskId;

    public WelfareGrayButtonClickAction(int type, WelfareActivity welfareActivity, Integer taskId) {
        this.type = type;
        this.activity = welfareActivity;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view yields a null id, which fails the check below, so nothing is claimed.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        int grayButtonId = R.id.tv_gary;
        if (viewId != null && viewId.intValue() == grayButtonId) {
            int type = this.type;
            if (type != 4) {
                this.activity.getWelfareViewModel().claimReward(type, this.taskId, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
