/*
 * Function1 adapter over four static LeaderboardViewModelImpl callbacks, lambda2 to lambda5; it
 * passes the bound view model and the cast argument and returns the callback's result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class LeaderboardHandler implements Function1 {
    public final int kind;
    public final LeaderboardViewModelImpl viewModel;

    public LeaderboardHandler(LeaderboardViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Even kinds 0 and 2 expect a Bean; kind 1 and every other value expect a Throwable.
        switch (this.kind) {
            case 0:
                return LeaderboardViewModelImpl.subscribeVM$lambda2(this.viewModel, (Bean) obj);
            case 1:
                return LeaderboardViewModelImpl.subscribeVM$lambda3(this.viewModel, (Throwable) obj);
            case 2:
                return LeaderboardViewModelImpl.subscribeVM$lambda4(this.viewModel, (Bean) obj);
            default:
                return LeaderboardViewModelImpl.subscribeVM$lambda5(this.viewModel, (Throwable) obj);
        }
    }
}
