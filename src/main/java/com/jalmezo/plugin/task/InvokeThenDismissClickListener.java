/*
 * Runs a WelfareRewardClaimAction, which requests a reward claim and logs an event, and then
 * closes the dialog. Kind selects between two branches that behave the same.
 */
package com.jalmezo.plugin.task;

import android.view.View;

import com.jalmezo.plugin.task.activity.WelfareRewardClaimAction;
import com.melvitix.tools.base.FastDialogFragment;

public final class InvokeThenDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final WelfareRewardClaimAction action;
    public final FastDialogFragment dialog;

    public InvokeThenDismissClickListener(WelfareRewardClaimAction welfareRewardClaimAction, FastDialogFragment fastDialogFragment, int kind) {
        this.kind = kind;
        this.action = welfareRewardClaimAction;
        this.dialog = fastDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The claim is requested before dismiss, the reverse of
                // DismissAndInvokeClickListener. If invoke throws, dismiss is never reached and
                // the dialog stays open.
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
