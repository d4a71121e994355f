/*
 * Function1 adapter that routes a result to one of two static ComicLikeViewModelImpl callbacks,
 * passing the bound view model first and returning the callback's value.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class ComicLikeHandler implements Function1 {
    public final int kind;
    public final ComicLikeViewModelImpl viewModel;

    public ComicLikeHandler(ComicLikeViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a Bean; any other kind expects a Throwable.
        switch (this.kind) {
            case 0:
                return ComicLikeViewModelImpl.subscribeVM$lambda2(this.viewModel, (Bean) obj);
            default:
                return ComicLikeViewModelImpl.subscribeVM$lambda3(this.viewModel, (Throwable) obj);
        }
    }
}
