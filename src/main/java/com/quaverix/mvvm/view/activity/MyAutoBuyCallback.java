/*
 * Click listener that opens the first ad in the list through SkipUtil.jumpByAd and then closes the
 * dialog; both mode branches do the same.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.base.AbstractDialogFragment;
import com.melvitix.tools.base.FastDialogFragment;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil;

import java.util.List;

public final class MyAutoBuyCallback implements View.OnClickListener {

    public final FastDialogFragment dialog;
    public final List ads;
    public final int mode;

    public MyAutoBuyCallback(List list, FastDialogFragment fastDialogFragment, int mode) {
        this.mode = mode;
        this.ads = list;
        this.dialog = fastDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AbstractDialogFragment abstractDialogFragment = this.dialog;
        List list = this.ads;
        switch (mode) {
            case 0:
                // The list must hold at least one element, since get(0) on an empty list throws
                // IndexOutOfBoundsException and the dialog would stay open.
                SkipUtil.jumpByAd((AD) list.get(0));
                abstractDialogFragment.dismiss();
                return;
            default:
                SkipUtil.jumpByAd((AD) list.get(0));
                abstractDialogFragment.dismiss();
                return;
        }
    }
}
