/*
 * Counts down from a caller-given duration in one-second steps. On each tick it splits the
 * remaining time into hour, minute and second strings of at least two digits and passes them to
 * the tick listener. When time runs out it calls the finish listener. Either listener may be null
 * and is then skipped.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TickingCountdownTimer extends CountDownTimer {

    public final Function3<? super String, ? super String, ? super String, ?> tickListener;
    public final Function0<?> finishListener;

    public TickingCountdownTimer(Function3<? super String, ? super String, ? super String, ?> tickListener, Function0<?> finishListener, long duration) {
        super(duration, 1000L);
        this.tickListener = tickListener;
        this.finishListener = finishListener;
    }

    @Override
    public void onFinish() {
        Function0<?> listener = this.finishListener;
        if (listener != null) {
            listener.invoke();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the sub-second part. For example, 3725000 ms gives 3725 s, hours
        // 1, remainder 125, minutes 2 and seconds 5, sent as "01", "02", "05". Hours are not
        // wrapped at 24, so 100 hours gives "100".
        long totalSeconds = millisUntilFinished / (long)1000;
        long hours = totalSeconds / (long)3600;
        long hourRemainder = totalSeconds % (long)3600;
        long minutes = hourRemainder / (long)60;
        long seconds = totalSeconds % (long)60;
        String empty = "";
        String hourText;
        // Values above 9 are concatenated as they are; 9 or less get a leading "0".
        if (hours > 9L) {
            hourText = empty + hours;
        } else {
            hourText = "0" + hours;
        }

        String minuteText;
        if (minutes > 9L) {
            minuteText = empty + minutes;
        } else {
            minuteText = "0" + minutes;
        }

        String secondText;
        if (seconds > 9L) {
            secondText = empty + seconds;
        } else {
            secondText = "0" + seconds;
        }

        Function3<? super String, ? super String, ? super String, ?> listener = this.tickListener;
        if (listener != null) {
            listener.invoke(hourText, minuteText, secondText);
        }

    }
}
