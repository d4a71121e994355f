/*
 * Wraps one of four static ComicDetailsViewModelImpl callbacks as a Kotlin Function1, binding the
 * view model and a kind code fixed at construction; invoke forwards its cast argument and returns
 * the callback's result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class ComicDetailsHandler implements Function1 {
    public final int kind;
    public final ComicDetailsViewModelImpl viewModel;

    public ComicDetailsHandler(ComicDetailsViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 cast to Bean; kind 1 and every other value, including negatives, cast to
        // Throwable.
        switch (this.kind) {
            case 0:
                return ComicDetailsViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            case 1:
                return ComicDetailsViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
            case 2:
                return ComicDetailsViewModelImpl.subscribeVM$lambda2(this.viewModel, (Bean) obj);
            default:
                return ComicDetailsViewModelImpl.subscribeVM$lambda3(this.viewModel, (Throwable) obj);
        }
    }
}
