/*
 * Kotlin Function0 that claims the reward for a fixed rewardType and taskId through the
 * WelfareActivity's view model and then records a taskClick event. It always returns Unit.
 */
package com.jalmezo.plugin.task.activity;

import com.melvitix.tools.business.VolcanoUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WelfareRewardClaimAction implements Function0 {
    public final WelfareActivity activity;
    public final int rewardType;
    public final int taskId;

    public WelfareRewardClaimAction(WelfareActivity welfareActivity, int rewardType, int taskId) {
        this.activity = welfareActivity;
        this.rewardType = rewardType;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        // taskId is boxed to match the Integer that WelfareGrayButtonClickAction passes; here it
        // can never be null.
        this.activity.getWelfareViewModel().claimReward(this.rewardType, Integer.valueOf(this.taskId), 0);
        VolcanoUtils.INSTANCE.taskClick("reward", "getBase");
        return Unit.INSTANCE;
    }
}
