/*
 * Closes a dialog fragment on click, for every mode. Mode 1 then also closes all activities
 * through ActivityUtils. Modes 3 and 4 first report a relievePageClick page-show event, with the
 * value close or more. Modes 0, 2, 5 to 11 and all others only dismiss.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.base.AbstractDialogFragment;
import com.melvitix.tools.base.FastDialogFragment;
import com.melvitix.tools.business.VolcanoUtils;
import com.melvitix.tools.utils.ActivityUtils;

public final class FragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final FastDialogFragment fragment;

    public FragmentClickListener(FastDialogFragment fastDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = fastDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AbstractDialogFragment abstractDialogFragment = this.fragment;
        switch (mode) {
            case 0:
                abstractDialogFragment.dismiss();
                return;
            case 1:
                abstractDialogFragment.dismiss();
                // The dialog is dismissed before every activity is closed.
                ActivityUtils.INSTANCE.closeAll();
                return;
            case 2:
                abstractDialogFragment.dismiss();
                return;
            case 3:
                VolcanoUtils volcanoUtils = VolcanoUtils.INSTANCE;
                // The event is reported before the dialog goes away, in both this mode and mode 4.
                volcanoUtils.pageShow("relievePageClick", "close");
                abstractDialogFragment.dismiss();
                return;
            case 4:
                VolcanoUtils volcanoUtils2 = VolcanoUtils.INSTANCE;
                volcanoUtils2.pageShow("relievePageClick", "more");
                abstractDialogFragment.dismiss();
                return;
            case 5:
                abstractDialogFragment.dismiss();
                return;
            case 6:
                abstractDialogFragment.dismiss();
                return;
            case 7:
                abstractDialogFragment.dismiss();
                return;
            case 8:
                abstractDialogFragment.dismiss();
                return;
            case 9:
                abstractDialogFragment.dismiss();
                return;
            case 10:
                abstractDialogFragment.dismiss();
                return;
            case 11:
                abstractDialogFragment.dismiss();
                return;
            default:
                abstractDialogFragment.dismiss();
                return;
        }
    }
}
