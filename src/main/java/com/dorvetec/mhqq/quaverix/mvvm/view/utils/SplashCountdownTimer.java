/*
 * Waits three seconds, then logs the current time with the session's device SSID and user, and
 * runs the finish callback.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils;

import android.os.CountDownTimer;

import com.melvitix.tools.utils.LogUtilsKt;
import com.melvitix.tools.utils.TimeUtils;

import kotlin.jvm.functions.Function0;

import session.UserSession;

public final class SplashCountdownTimer extends CountDownTimer {

    public final Function0 finishCallback;

    public SplashCountdownTimer(Function0 finishCallback) {
        // 3000 ms in total with ticks every 1000 ms, but onTick is empty, so only onFinish has an
        // effect.
        super(3000L, 1000L);
        this.finishCallback = finishCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        String currentDate = TimeUtils.INSTANCE.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        LogUtilsKt.log("timer " + currentDate + " " + UserSession.deviceSsid + "  " + UserSession.user);
        this.finishCallback.invoke();
    }
}
