/*
 * Function1 adapter that routes a result to instance methods of the bound
 * UserToursLoginViewModelImpl and returns Unit.INSTANCE after the call.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserToursLoginHandler implements Function1 {
    public final int kind;
    public final UserToursLoginViewModelImpl viewModel;

    public UserToursLoginHandler(UserToursLoginViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts to Bean for onToursLoginSuccess; any other kind casts to Throwable for
        // onToursLoginFailure, so a Bean passed with kind 1 throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.viewModel.onToursLoginSuccess((Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onToursLoginFailure((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
