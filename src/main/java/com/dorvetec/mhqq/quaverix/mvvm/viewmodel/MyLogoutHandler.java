/*
 * Function1 adapter that calls instance methods on the bound MyLogoutViewModelImpl and returns
 * Unit.INSTANCE itself, discarding anything those methods return.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 routes a Bean to postLogoutResult; every other value routes a Throwable to onLogoutFailure.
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
        switch (this.kind) {
            case 0:
                // The view model is passed both as receiver and as the first argument, matching
                // the two-parameter signature of postLogoutResult and onLogoutFailure.
                this.viewModel.postLogoutResult(this.viewModel, (Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onLogoutFailure(this.viewModel, (Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
