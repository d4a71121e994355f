package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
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
        // Nonzero kinds all end in onVipRightsFailure, so the argument type must follow kind or
        // the cast throws.
        switch (this.kind) {
            case 0:
                this.viewModel.onVipRightsSuccess((Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onVipRightsFailure((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
