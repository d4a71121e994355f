/*
 * Routes the cancel request result to UserSafeCancelViewModelImpl and returns Unit.INSTANCE. Kind
 * 0 sends a Bean to postCancelResult; any other kind sends a Throwable to handleCancelError.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserSafeCancelCallback implements Function1 {

    public final UserSafeCancelViewModelImpl viewModel;
    public final int kind;

    public UserSafeCancelCallback(UserSafeCancelViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // A param of the wrong type for the kind throws ClassCastException.
        switch (kind) {
            case 0:
                viewModel.postCancelResult((Bean) param);
                return Unit.INSTANCE;
            default:
                viewModel.handleCancelError((Throwable) param);
                return Unit.INSTANCE;
        }

    }
}
