/*
 * Dismisses a FastDialogFragment when a view is clicked. The integer kind, fixed at construction,
 * decides what runs first: kind 1 writes a preference, while kinds 6, 7, 9, 10, 12 and any
 * unlisted kind send an analytics event through VolcanoUtils. The remaining kinds only dismiss.
 * Every branch ends with dismiss, so the dialog closes whatever the kind.
 */
package com.jalmezo.plugin.task;

import android.view.View;

import com.melvitix.tools.base.FastDialogFragment;
import com.melvitix.tools.business.VolcanoUtils;
import com.melvitix.tools.utils.SharedPreferencesUtils;

public final class DialogCloseClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 12 have their own case, and any other value,
     * negatives included, falls to the default branch, which logs a delivery confirmation click.
     */
    public final int kind;
    public final FastDialogFragment dialog;

    public DialogCloseClickListener(FastDialogFragment fastDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = fastDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.INSTANCE;
                // Stores coinUseTipNoShow as true before closing. This is the only branch that
                // writes persistent state rather than an event.
                sharedPreferencesUtils.put("coinUseTipNoShow", Boolean.TRUE);
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                VolcanoUtils.INSTANCE.pageClick("couponClick", "specialCouponClose");
                this.dialog.dismiss();
                return;
            case 7:
                VolcanoUtils.INSTANCE.pageClick("couponClick", "firstCouponClose");
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            case 9:
                VolcanoUtils.INSTANCE.pageClick("couponClick", "delayCouponClose");
                this.dialog.dismiss();
                return;
            case 10:
                // Unlike the other logging branches, this one calls pageShow, not pageClick.
                VolcanoUtils.INSTANCE.pageShow("cancelVipClick", "initialClick");
                this.dialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                VolcanoUtils.INSTANCE.pageClick("privacyAgreementClick", "notAgreeClick");
                this.dialog.dismiss();
                return;
            default:
                VolcanoUtils.INSTANCE.pageClick("extDayGoldDeliveryClick", "confirmationClick");
                this.dialog.dismiss();
                return;
        }
    }
}
