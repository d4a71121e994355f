/*
 * Routes three user requests' results to UserRefreshViewModelImpl by kind and returns
 * Unit.INSTANCE. These are token refresh (0 success, 1 error), user info (2, 3) and user after
 * payment (4 success, any other kind error).
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserRefreshCallback implements Function1 {

    public final UserRefreshViewModelImpl viewModel;
    public final int kind;

    public UserRefreshCallback(UserRefreshViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // Kinds 0, 2 and 4 expect a Bean and every other kind a Throwable; a mismatched param
        // throws ClassCastException.
        switch (kind) {
            case 0:
                viewModel.postRefreshToken((Bean) param);
                return Unit.INSTANCE;
            case 1:
                viewModel.handleTokenError((Throwable) param);
                return Unit.INSTANCE;
            case 2:
                viewModel.handleUserResult((Bean) param);
                return Unit.INSTANCE;
            case 3:
                viewModel.handleUserError((Throwable) param);
                return Unit.INSTANCE;
            case 4:
                viewModel.dispatchUserAfterPayToView((Bean) param);
                return Unit.INSTANCE;
            default:
                viewModel.handleUserAfterPayError((Throwable) param);
                return Unit.INSTANCE;
        }
    }
}
