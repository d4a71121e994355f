/*
 * LiveData Observer that forwards each Bean, with the bound LikeAndUrgeViewModelImpl, to one of
 * three static callbacks, lambda6 to lambda8, whose numbering continues after LikeAndUrgeHandler's
 * lambda0 to lambda5.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class LikeAndUrgeObserver implements Observer {
    public final int kind;
    public final LikeAndUrgeViewModelImpl viewModel;

    public LikeAndUrgeObserver(LikeAndUrgeViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0 and 1 are matched exactly; every other kind uses subscribeVM$lambda8.
        switch (this.kind) {
            case 0:
                LikeAndUrgeViewModelImpl.subscribeVM$lambda6(this.viewModel, (Bean) obj);
                return;
            case 1:
                LikeAndUrgeViewModelImpl.subscribeVM$lambda7(this.viewModel, (Bean) obj);
                return;
            default:
                LikeAndUrgeViewModelImpl.subscribeVM$lambda8(this.viewModel, (Bean) obj);
                return;
        }
    }
}
