/*
 * Function1 adapter that carries a String key alongside PayViewModelImpl and hands key, view model
 * and a Bean, in that order, to one of two static subscribeVM$4 callbacks.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class PayKeyedHandler implements Function1 {
    public final int kind;
    public final String key;
    public final PayViewModelImpl viewModel;

    public PayKeyedHandler(String key, PayViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.key = key;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both kinds cast to Bean; kind 0 picks lambda0 and any other value picks lambda1.
        switch (this.kind) {
            case 0:
                return PayViewModelImpl.subscribeVM$4$lambda0(this.key, this.viewModel, (Bean) obj);
            default:
                return PayViewModelImpl.subscribeVM$4$lambda1(this.key, this.viewModel, (Bean) obj);
        }
    }
}
