/*
 * LiveData Observer that forwards each Bean, with the bound PayViewModelImpl, to one of six static
 * callbacks, subscribeVM$lambda12 to lambda17, whose numbers follow on from PayHandler's lambda0
 * to lambda11. The callbacks are called as statements, so any result they produce is dropped.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class PayObserver implements Observer {
    public final int kind;
    public final PayViewModelImpl viewModel;

    public PayObserver(PayViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0 to 4 map in order to lambda12 through lambda16; kind 5 or any other value, for
        // example 7, reaches lambda17.
        switch (this.kind) {
            case 0:
                PayViewModelImpl.subscribeVM$lambda12(this.viewModel, (Bean) obj);
                return;
            case 1:
                PayViewModelImpl.subscribeVM$lambda13(this.viewModel, (Bean) obj);
                return;
            case 2:
                PayViewModelImpl.subscribeVM$lambda14(this.viewModel, (Bean) obj);
                return;
            case 3:
                PayViewModelImpl.subscribeVM$lambda15(this.viewModel, (Bean) obj);
                return;
            case 4:
                PayViewModelImpl.subscribeVM$lambda16(this.viewModel, (Bean) obj);
                return;
            default:
                PayViewModelImpl.subscribeVM$lambda17(this.viewModel, (Bean) obj);
                return;
        }
    }
}
