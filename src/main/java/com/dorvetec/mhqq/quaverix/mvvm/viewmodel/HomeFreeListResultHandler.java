/*
 * Turns the free-list request's success and failure into Function1 callbacks that forward to
 * static methods on HomeFreeListViewModelImpl.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class HomeFreeListResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final HomeFreeListViewModelImpl viewModel;

    public HomeFreeListResultHandler(HomeFreeListViewModelImpl homeFreeListViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = homeFreeListViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // Selector 0 passes the result as a Bean to postFreeList. Any other selector casts it to
        // Throwable for failFreeList, so the success handler must be built with 0.
        switch (selector) {
            case 0:
                return HomeFreeListViewModelImpl.postFreeList(viewModel, (Bean) result);
            default:
                return HomeFreeListViewModelImpl.failFreeList(viewModel, (Throwable) result);
        }
    }
}
