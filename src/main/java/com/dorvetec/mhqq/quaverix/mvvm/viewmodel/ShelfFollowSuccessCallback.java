/*
 * Delivers successful follow and unfollow responses to ShelfFollowViewModelImpl. A label captured
 * at construction is carried along, so the view-model callback receives it together with the Bean
 * result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class ShelfFollowSuccessCallback implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    /**
     * Passed as the first argument to both callbacks. It is fixed when the handler is built, so a
     * different label needs a new instance.
     */
    public final String label;
    public final ShelfFollowViewModelImpl viewModel;

    public ShelfFollowSuccessCallback(String label, ShelfFollowViewModelImpl shelfFollowViewModelImpl, int selector) {
        this.selector = selector;
        this.label = label;
        viewModel = shelfFollowViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // As in ShelfFollowErrorHandler, selector 0 is the unfollow path and any other value is
        // the follow path.
        switch (selector) {
            case 0:
                return ShelfFollowViewModelImpl.onUnfollowSuccess(label, viewModel, (Bean) result);
            default:
                return ShelfFollowViewModelImpl.onFollowSuccess(label, viewModel, (Bean) result);
        }
    }
}
