/*
 * LiveData Observer that forwards each Bean, with the bound ShelfCollectionViewModelImpl, to
 * static callback subscribeVM$lambda4 or lambda5 according to the kind fixed at construction.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class ShelfCollectionObserver implements Observer {
    public final int kind;
    public final ShelfCollectionViewModelImpl viewModel;

    public ShelfCollectionObserver(ShelfCollectionViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only kind 0 reaches lambda4; any other value, including negatives, reaches lambda5, and
        // both branches cast to Bean first.
        switch (this.kind) {
            case 0:
                ShelfCollectionViewModelImpl.subscribeVM$lambda4(this.viewModel, (Bean) obj);
                return;
            default:
                ShelfCollectionViewModelImpl.subscribeVM$lambda5(this.viewModel, (Bean) obj);
                return;
        }
    }
}
