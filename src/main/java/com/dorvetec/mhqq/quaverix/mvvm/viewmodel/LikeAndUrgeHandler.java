/*
 * Function1 adapter over six static LikeAndUrgeViewModelImpl callbacks; kind picks one, and invoke
 * passes the bound view model and the cast argument, returning the callback's result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class LikeAndUrgeHandler implements Function1 {
    public final int kind;
    public final LikeAndUrgeViewModelImpl viewModel;

    public LikeAndUrgeHandler(LikeAndUrgeViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds alternate: 0, 2 and 4 take a Bean, while 1, 3 and any other value take a
        // Throwable, so kind 4 paired with a Throwable would fail the cast.
        switch (this.kind) {
            case 0:
                return LikeAndUrgeViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            case 1:
                return LikeAndUrgeViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
            case 2:
                return LikeAndUrgeViewModelImpl.subscribeVM$lambda2(this.viewModel, (Bean) obj);
            case 3:
                return LikeAndUrgeViewModelImpl.subscribeVM$lambda3(this.viewModel, (Throwable) obj);
            case 4:
                return LikeAndUrgeViewModelImpl.subscribeVM$lambda4(this.viewModel, (Bean) obj);
            default:
                return LikeAndUrgeViewModelImpl.subscribeVM$lambda5(this.viewModel, (Throwable) obj);
        }
    }
}
