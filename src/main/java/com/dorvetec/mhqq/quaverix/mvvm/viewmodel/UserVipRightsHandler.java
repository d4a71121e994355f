package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

/**
 * kind 0 is for a Bean and any other kind is for a Throwable.
 */
public final class UserVipRightsHandler implements Function1 {
    public final int kind;
    public final UserVipRightsViewModelImpl viewModel;

    public UserVipRightsHandler(UserVipRightsViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Nonzero kinds all end in subscribeVM$lambda1, so the argument type must follow kind or
        // the cast throws.
        switch (this.kind) {
            case 0:
                return UserVipRightsViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            default:
                return UserVipRightsViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
        }
    }
}
