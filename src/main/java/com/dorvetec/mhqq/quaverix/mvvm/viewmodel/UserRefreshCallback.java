package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0, 2 and 4 handle Bean results. Kinds 1, 3 and every other kind handle a Throwable.
 */
public final class UserRefreshCallback implements Function1 {

    public final UserRefreshViewModelImpl viewModel;
    public final int kind;

    public UserRefreshCallback(UserRefreshViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // The argument type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return UserRefreshViewModelImpl.postRefreshToken(viewModel, (Bean) param);
            case 1:
                return UserRefreshViewModelImpl.handleTokenError(viewModel, (Throwable) param);
            case 2:
                return UserRefreshViewModelImpl.handleUserResult(viewModel, (Bean) param);
            case 3:
                return UserRefreshViewModelImpl.handleUserError(viewModel, (Throwable) param);
            case 4:
                return UserRefreshViewModelImpl.dispatchUserAfterPayToView(viewModel, (Bean) param);
            // Every kind from 5 upward is treated as a failure after payment.
            default:
                return UserRefreshViewModelImpl.handleUserAfterPayError(viewModel, (Throwable) param);
        }
    }
}
