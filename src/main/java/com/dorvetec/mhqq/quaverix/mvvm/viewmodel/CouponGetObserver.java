/*
 * LiveData Observer that hands each Bean and the bound CouponGetViewModelImpl to a static callback
 * picked by kind.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class CouponGetObserver implements Observer {
    public final int kind;
    public final CouponGetViewModelImpl viewModel;

    public CouponGetObserver(CouponGetViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 goes to subscribeVM$lambda4 and any other value to subscribeVM$lambda5; both
        // branches cast to Bean first.
        switch (this.kind) {
            case 0:
                CouponGetViewModelImpl.subscribeVM$lambda4(this.viewModel, (Bean) obj);
                return;
            default:
                CouponGetViewModelImpl.subscribeVM$lambda5(this.viewModel, (Bean) obj);
                return;
        }
    }
}
