/*
 * Handles the buttons of an UpdateRecommendDialog, chosen by kind. Kinds 0 and 1 both save the
 * no-remind date and dismiss, and kind 1 first runs the dialog's MainActivityAction if one is set.
 * Kind 2 and every other kind toggle noRemind and redraw the check icon, leaving the dialog open.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog;

import android.view.View;

import com.quaverix.mvvm.view.activity.MainActivityAction;

public final class UpdateRecommendClickListener implements View.OnClickListener {

    public final UpdateRecommendDialog dialog;
    public final int kind;

    public UpdateRecommendClickListener(UpdateRecommendDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                dialog.saveNoRemindDate();
                ((UpdateRecommendDialog) dialog).dismiss();
                break;
            }
            case 1: {
                dialog.saveNoRemindDate();
                // Without a listener, kind 1 behaves the same as kind 0.
                MainActivityAction action = ((UpdateRecommendDialog) dialog).listener;
                if (action != null) {
                    action.invoke();
                }

                ((UpdateRecommendDialog) dialog).dismiss();
                break;
            }
            case 2: {
                ((UpdateRecommendDialog) dialog).noRemind = !((UpdateRecommendDialog) dialog).noRemind;
                ((UpdateRecommendDialog) dialog).updateCheckIcon();
                break;
            }
            default: {
                ((UpdateRecommendDialog) dialog).noRemind = !((UpdateRecommendDialog) dialog).noRemind;
                ((UpdateRecommendDialog) dialog).updateCheckIcon();
                break;
            }

        }
    }
}
