/*
 * Function1 adapter over six static ComicReadViewModelImpl callbacks: the kind given at
 * construction picks one, and invoke passes the bound view model plus the cast argument and
 * returns the callback's result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class ComicReadHandler implements Function1 {
    public final int kind;
    public final ComicReadViewModelImpl viewModel;

    public ComicReadHandler(ComicReadViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 takes a Bean; kinds 1 to 4 and the default all take a Throwable, so a Bean
        // sent with kind 3, for example, fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return ComicReadViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            case 1:
                return ComicReadViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
            case 2:
                return ComicReadViewModelImpl.subscribeVM$lambda2(this.viewModel, (Throwable) obj);
            case 3:
                return ComicReadViewModelImpl.subscribeVM$lambda3(this.viewModel, (Throwable) obj);
            case 4:
                return ComicReadViewModelImpl.subscribeVM$lambda4(this.viewModel, (Throwable) obj);
            default:
                return ComicReadViewModelImpl.subscribeVM$lambda5(this.viewModel, (Throwable) obj);
        }
    }
}
