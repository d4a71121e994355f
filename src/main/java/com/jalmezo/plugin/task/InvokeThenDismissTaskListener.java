/*
 * Calls a WelfareViewModelFactory as a no-argument action and then dismisses the dialog, in the
 * same invoke-then-dismiss order as InvokeThenDismissClickListener. Both switch branches are
 * identical, so kind does not change the outcome.
 */
package com.jalmezo.plugin.task;

import android.view.View;

import com.jalmezo.plugin.task.activity.WelfareViewModelFactory;
import com.melvitix.tools.base.FastDialogFragment;

public final class InvokeThenDismissTaskListener implements View.OnClickListener {
    public final int kind;
    public final WelfareViewModelFactory action;
    public final FastDialogFragment dialog;

    public InvokeThenDismissTaskListener(WelfareViewModelFactory welfareViewModelFactory, FastDialogFragment fastDialogFragment, int kind) {
        this.kind = kind;
        this.action = welfareViewModelFactory;
        this.dialog = fastDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // An exception from invoke skips the dismiss call and leaves the dialog showing.
                this.action.invoke();
                this.dialog.dismiss();
                return;
            default:
                this.action.invoke();
                this.dialog.dismiss();
                return;
        }
    }
}
