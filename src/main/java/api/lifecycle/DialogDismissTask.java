package api.lifecycle;

import android.app.Dialog;

import com.google.android.gms.internal.play_billing.d1_2;

/**
 * Clears the pending error of the {@link LogoutCallback} held by the source,
 * notifies it, then dismisses the dialog if it is still showing.
 */
public final class DialogDismissTask extends DeleteCallback {
    public final Dialog dialog;
    public final d1_2 holder;

    public DialogDismissTask(d1_2 source, Dialog dialog2) {
        holder = source;
        dialog = dialog2;
    }

    @Override
    public final void dismissDialog() {
        LogoutCallback logoutCallback = (LogoutCallback) holder.c;
        // Cleared before onDestroy runs, so the callback is notified with no pending error set.
        logoutCallback.pendingError.set(null);
        logoutCallback.onDestroy();
        Dialog dialog2 = dialog;
        // Only a dialog still on screen is dismissed; one already closed is left alone.
        if (dialog2.isShowing()) {
            dialog2.dismiss();
        }
    }
}
