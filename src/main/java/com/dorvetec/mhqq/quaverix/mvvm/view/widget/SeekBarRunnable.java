/*
 * Runs deferred work on an AgileSeekBar. Kind 0 recomputes the progress x position from the
 * progress value; any other kind animates to value.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget;

public final class SeekBarRunnable implements Runnable {

    public final float value;
    public final AgileSeekBar seekBar;
    public final int kind;

    public SeekBarRunnable(AgileSeekBar seekBar, float value, int kind) {
        this.kind = kind;
        this.seekBar = seekBar;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                float total = this.value;
                // value acts as the maximum here: progress 25 of 100 on a track width of 400 gives
                // progressX 100, and invalidate redraws.
                this.seekBar.progressX = this.seekBar.progressValue / total * this.seekBar.trackWidth;
                this.seekBar.invalidate();
                break;
            }
            default: {
                AgileSeekBar.animateToValue(this.seekBar, this.value);
                break;
            }
        }
    }
}
