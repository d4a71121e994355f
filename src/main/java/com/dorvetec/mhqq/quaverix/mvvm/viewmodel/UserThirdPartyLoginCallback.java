package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 2 take a Bean login result. Kind 1 and every other kind take a Throwable failure.
 */
public final class UserThirdPartyLoginCallback implements Function1 {

    public final UserThirdPartyLoginViewModelImpl viewModel;
    public final int kind;

    public UserThirdPartyLoginCallback(UserThirdPartyLoginViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // The argument type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return UserThirdPartyLoginViewModelImpl.onLoginByFacebookSuccess(viewModel, (Bean) param);
            case 1:
                return UserThirdPartyLoginViewModelImpl.onLoginByFacebookFailure(viewModel, (Throwable) param);
            case 2:
                return UserThirdPartyLoginViewModelImpl.loginByGoogleSuccess(viewModel, (Bean) param);
            default:
                return UserThirdPartyLoginViewModelImpl.onLoginByGoogleFailure(viewModel, (Throwable) param);
        }
    }
}
