package app.dispatch;

import android.os.Handler;
import android.webkit.WebView;

import com.jalmezo.plugin.task.UpdateScheduler;

/**
 * One Runnable serving many posted actions; target must have the type its kind's case casts to, or
 * run() throws ClassCastException.
 */
public final class DelayedTask implements Runnable {

    /**
     * run() 中要执行的动作类型
     */
    public final int kind;

    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 to 5 and 8 on were library runnables under hidden names (GMS, Firebase, Guava,
            // AppLog, TradPlus, AppCompat and Material internals); the app posts none of them, so
            // they are left out here.
            case 6:
                ((WebView) target).destroy();
                return;
            case 7:
                UpdateScheduler tickTask = (UpdateScheduler) target;
                // The count starts at 1 on the first run; the callback receives the key and the
                // new count, e.g. 1, 2, 3.
                tickTask.pendingCount++;
                tickTask.onUpdate.invoke(tickTask.name, Integer.valueOf(tickTask.pendingCount));
                Handler handler = tickTask.handler;
                if (handler != null) {
                    // Reposts itself every second until handler is cleared.
                    handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
