/*
 * Function1 adapter that forwards its argument and the bound CouponGetViewModelImpl to one of four
 * static callbacks selected by kind, returning the callback's result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class CouponGetHandler implements Function1 {
    public final int kind;
    public final CouponGetViewModelImpl viewModel;

    public CouponGetHandler(CouponGetViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 cast to Bean; kind 1 and any value outside 0 to 2 cast to Throwable, so
        // each kind must be paired with the matching argument type.
        switch (this.kind) {
            case 0:
                return CouponGetViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            case 1:
                return CouponGetViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
            case 2:
                return CouponGetViewModelImpl.subscribeVM$lambda2(this.viewModel, (Bean) obj);
            default:
                return CouponGetViewModelImpl.subscribeVM$lambda3(this.viewModel, (Throwable) obj);
        }
    }
}
