/*
 * Bridges shelf collection request results to ShelfCollectionViewModelImpl through Function1
 * callbacks. Selectors 0 and 1 serve fetching followed items, and 2 and the default serve
 * unfollowing a list of them.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class ShelfCollectionResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final ShelfCollectionViewModelImpl viewModel;

    public ShelfCollectionResultHandler(ShelfCollectionViewModelImpl shelfCollectionViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = shelfCollectionViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // Each success branch casts to Bean and each failure branch to Throwable. An unknown
        // selector, for example 7, lands on onUnfollowListFail and so must be given a Throwable.
        switch (selector) {
            case 0:
                return ShelfCollectionViewModelImpl.onGetFollowsSuccess(viewModel, (Bean) result);
            case 1:
                return ShelfCollectionViewModelImpl.onGetFollowsFail(viewModel, (Throwable) result);
            case 2:
                return ShelfCollectionViewModelImpl.onUnfollowListSuccess(viewModel, (Bean) result);
            default:
                return ShelfCollectionViewModelImpl.onUnfollowListFail(viewModel, (Throwable) result);
        }
    }
}
