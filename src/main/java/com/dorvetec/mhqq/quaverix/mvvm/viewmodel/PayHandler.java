/*
 * Function1 adapter over twelve static PayViewModelImpl callbacks, subscribeVM$lambda0 to
 * lambda11, with kind selecting one. invoke passes the bound view model and the argument cast to
 * the type that kind expects, and returns the callback's result; lambda12 onward are reached
 * through PayObserver, and PayKeyedHandler uses the subscribeVM$4 methods.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class PayHandler implements Function1 {
    public final int kind;
    public final PayViewModelImpl viewModel;

    public PayHandler(PayViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Bean kinds are 0, 3, 5, 8 and 10; kinds 1, 2, 4, 6, 7, 9 and any value outside 0 to 10
        // take a Throwable, so kind 11 and kind 99 both reach subscribeVM$lambda11.
        switch (this.kind) {
            case 0:
                return PayViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            case 1:
                return PayViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
            case 2:
                return PayViewModelImpl.subscribeVM$lambda2(this.viewModel, (Throwable) obj);
            case 3:
                return PayViewModelImpl.subscribeVM$lambda3(this.viewModel, (Bean) obj);
            case 4:
                return PayViewModelImpl.subscribeVM$lambda4(this.viewModel, (Throwable) obj);
            case 5:
                return PayViewModelImpl.subscribeVM$lambda5(this.viewModel, (Bean) obj);
            case 6:
                return PayViewModelImpl.subscribeVM$lambda6(this.viewModel, (Throwable) obj);
            case 7:
                return PayViewModelImpl.subscribeVM$lambda7(this.viewModel, (Throwable) obj);
            case 8:
                return PayViewModelImpl.subscribeVM$lambda8(this.viewModel, (Bean) obj);
            case 9:
                return PayViewModelImpl.subscribeVM$lambda9(this.viewModel, (Throwable) obj);
            case 10:
                return PayViewModelImpl.subscribeVM$lambda10(this.viewModel, (Bean) obj);
            default:
                return PayViewModelImpl.subscribeVM$lambda11(this.viewModel, (Throwable) obj);
        }
    }
}
