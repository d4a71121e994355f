/*
 * Click handler for a gender choice dialog in SettingEditActivity. kind picks the option, which
 * sets selectedSex and, for two of the options, the tvSex label, and then the dialog is dismissed.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.base.AbstractDialogFragment;
import com.dorvetec.mhqq.quaverix.R;

public final class GenderDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AbstractDialogFragment dialog;
    public final SettingEditActivity activity;

    public GenderDialogClickListener(SettingEditActivity activity, AbstractDialogFragment dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 stores 1 with the male label, and kind 1 stores 2 with the female label.
        switch (kind) {
            case 0:
                activity.getBinding().tvSex.setText(activity.getString(R.string.male));
                activity.selectedSex = 1;
                dialog.dismiss();
                return;
            case 1:
                activity.selectedSex = 2;
                activity.getBinding().tvSex.setText(activity.getString(R.string.female));
                dialog.dismiss();
                return;
            // Any other kind stores 1 and leaves the tvSex label unchanged.
            default:
                activity.selectedSex = 1;
                dialog.dismiss();
                return;
        }
    }
}
