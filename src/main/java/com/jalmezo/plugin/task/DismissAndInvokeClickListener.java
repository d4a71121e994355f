/*
 * Closes a dialog and then passes the clicked view to a WelfareGrayButtonClickAction, which
 * decides from the view's id whether to claim a reward. Both switch branches do the same thing, so
 * kind has no effect on behavior.
 */
package com.jalmezo.plugin.task;

import android.view.View;

import com.jalmezo.plugin.task.activity.WelfareGrayButtonClickAction;
import com.melvitix.tools.base.FastDialogFragment;

public final class DismissAndInvokeClickListener implements View.OnClickListener {
    public final int kind;
    public final WelfareGrayButtonClickAction action;
    public final FastDialogFragment dialog;

    public DismissAndInvokeClickListener(FastDialogFragment fastDialogFragment, WelfareGrayButtonClickAction welfareGrayButtonClickAction, int kind) {
        this.kind = kind;
        this.dialog = fastDialogFragment;
        this.action = welfareGrayButtonClickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Dismissal comes first, so the action runs after the dialog has been asked to
                // close and still receives the view that was clicked.
                this.dialog.dismiss();
                this.action.invoke(view);
                return;
            default:
                this.dialog.dismiss();
                this.action.invoke(view);
                return;
        }
    }
}
