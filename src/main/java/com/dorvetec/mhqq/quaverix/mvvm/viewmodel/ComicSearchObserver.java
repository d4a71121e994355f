/*
 * LiveData Observer that passes each Bean to the bound ComicSearchViewModelImpl, calling an
 * instance method chosen by the kind fixed in the constructor.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

/**
 * kind 0 selects ComicSearchViewModelImpl.handleSearchResult, and any other value selects
 * handleBannerResult.
 */
public final class ComicSearchObserver implements Observer {
    public final int kind;
    public final ComicSearchViewModelImpl viewModel;

    public ComicSearchObserver(ComicSearchViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast runs before the call, so a non-Bean value throws ClassCastException without
        // reaching the view model, while a null value passes the cast.
        switch (this.kind) {
            case 0:
                this.viewModel.handleSearchResult((Bean) obj);
                return;
            default:
                this.viewModel.handleBannerResult((Bean) obj);
                return;
        }
    }
}
