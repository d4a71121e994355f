/*
 * Lets a LiveData Observer deliver Bean values to one of two static ComicDetailsViewModelImpl
 * callbacks, chosen by the kind fixed at construction.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class ComicDetailsObserver implements Observer {
    public final int kind;
    public final ComicDetailsViewModelImpl viewModel;

    public ComicDetailsObserver(ComicDetailsViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only kind 0 reaches subscribeVM$lambda4; any other kind, such as 1, goes to
        // subscribeVM$lambda5.
        switch (this.kind) {
            case 0:
                ComicDetailsViewModelImpl.subscribeVM$lambda4(this.viewModel, (Bean) obj);
                return;
            default:
                ComicDetailsViewModelImpl.subscribeVM$lambda5(this.viewModel, (Bean) obj);
                return;
        }
    }
}
