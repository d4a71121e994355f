/*
 * Function1 adapter that routes a Bean or Throwable to one of four instance methods on the bound
 * ComicSearchViewModelImpl and returns Unit.INSTANCE itself, discarding anything those methods
 * return.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 2 take a Bean, and kinds 1 and 3 take a Throwable; handleSearchResult and
 * handleBannerResult are reached through ComicSearchObserver instead.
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
        // Kind 0 calls postSearchResult and kind 2 postHotResult; kind 1 calls onSearchComicError,
        // and any kind other than 0, 1 or 2 lands in onSearchHotError.
        switch (this.kind) {
            case 0:
                this.viewModel.postSearchResult((Bean) obj);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onSearchComicError((Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.postHotResult((Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onSearchHotError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
