/*
 * Handles clicks in a PayDialog. Kind 0 confirms the selected checkout counter; any other kind
 * only dismisses.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog;

import android.view.View;

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter;

import kotlin.jvm.functions.Function3;

public final class PayDialogClickListener implements View.OnClickListener {

    public final PayDialog dialog;
    public final int kind;

    public PayDialogClickListener(PayDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                PayDialog targetDialog = this.dialog;
                // Confirming needs a selected counter and runs at most once: the flag is set
                // before the listener fires, so a repeat click does nothing. With no counter
                // selected, the click is ignored and the dialog stays open.
                if (!targetDialog.getDismissHandled()) {
                    CheckoutCounter counter = targetDialog.getSelectedCounter();
                    if (counter != null) {
                        targetDialog.setDismissHandled(true);
                        Function3<Object, Object, Object, Object> listener = targetDialog.getListener();
                        // The listener gets the counter, the dialog's last type and null.
                        if (listener != null) listener.invoke(counter, targetDialog.getLastType(), null);
                        targetDialog.dismiss();
                    }
                }
                break;
            }
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}
