package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

/**
 * kind 0 routes a Bean to subscribeVM$lambda0; every other value routes a Throwable to lambda1.
 */
public final class MyLogoutHandler implements Function1 {
    public final int kind;
    public final MyLogoutViewModelImpl viewModel;

    public MyLogoutHandler(MyLogoutViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Null passes either cast; only a value of the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return MyLogoutViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            default:
                return MyLogoutViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
        }
    }
}
