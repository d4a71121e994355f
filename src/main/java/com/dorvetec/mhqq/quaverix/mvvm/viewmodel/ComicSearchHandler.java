package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 2 take a Bean, and kinds 1 and 3 take a Throwable; lambda4 and lambda5 are reached
 * through ComicSearchObserver instead.
 */
public final class ComicSearchHandler implements Function1 {
    public final int kind;
    public final ComicSearchViewModelImpl viewModel;

    public ComicSearchHandler(ComicSearchViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Values above 2 fall to the default and are cast to Throwable.
        switch (this.kind) {
            case 0:
                return ComicSearchViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            case 1:
                return ComicSearchViewModelImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
            case 2:
                return ComicSearchViewModelImpl.subscribeVM$lambda2(this.viewModel, (Bean) obj);
            default:
                return ComicSearchViewModelImpl.subscribeVM$lambda3(this.viewModel, (Throwable) obj);
        }
    }
}
