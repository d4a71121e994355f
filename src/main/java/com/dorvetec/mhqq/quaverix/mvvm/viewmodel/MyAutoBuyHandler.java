/*
 * Function1 adapter that forwards a result and the bound MyAutoBuyViewModelImpl to static callback
 * lambda0 for kind 0 or to lambda1 otherwise, returning that callback's value.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class MyAutoBuyHandler implements Function1 {
    public final int kind;
    public final MyAutoBuyViewModelImpl viewModel;

    public MyAutoBuyHandler(MyAutoBuyViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The kind 0 branch casts to Bean and the other branch casts to Throwable.
        switch (this.kind) {
            case 0:
                return MyAutoBuyViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            default:
                return MyAutoBuyViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
        }
    }
}
