/*
 * LiveData Observer that forwards each Bean it sees, along with the bound ComicReadViewModelImpl,
 * to one of four static callbacks; onChanged is void, so nothing flows back.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class ComicReadObserver implements Observer {
    public final int kind;
    public final ComicReadViewModelImpl viewModel;

    public ComicReadObserver(ComicReadViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0, 1 and 2 map to subscribeVM$lambda6 through lambda8; any other value, for
        // example 5, falls through to subscribeVM$lambda9.
        switch (this.kind) {
            case 0:
                ComicReadViewModelImpl.subscribeVM$lambda6(this.viewModel, (Bean) obj);
                return;
            case 1:
                ComicReadViewModelImpl.subscribeVM$lambda7(this.viewModel, (Bean) obj);
                return;
            case 2:
                ComicReadViewModelImpl.subscribeVM$lambda8(this.viewModel, (Bean) obj);
                return;
            default:
                ComicReadViewModelImpl.subscribeVM$lambda9(this.viewModel, (Bean) obj);
                return;
        }
    }
}
