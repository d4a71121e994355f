/*
 * Routes Facebook and Google login results to UserThirdPartyLoginViewModelImpl and returns
 * Unit.INSTANCE. Kinds 0 and 1 are Facebook success and failure, 2 is Google success, and any
 * other kind is Google failure.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserThirdPartyLoginCallback implements Function1 {

    public final UserThirdPartyLoginViewModelImpl viewModel;
    public final int kind;

    public UserThirdPartyLoginCallback(UserThirdPartyLoginViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // Kinds 0 and 2 expect a Bean and every other kind a Throwable; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                viewModel.onLoginByFacebookSuccess((Bean) param);
                return Unit.INSTANCE;
            case 1:
                viewModel.onLoginByFacebookFailure((Throwable) param);
                return Unit.INSTANCE;
            case 2:
                viewModel.onLoginByGoogleSuccess((Bean) param);
                return Unit.INSTANCE;
            default:
                viewModel.onLoginByGoogleFailure((Throwable) param);
                return Unit.INSTANCE;
        }
    }
}
