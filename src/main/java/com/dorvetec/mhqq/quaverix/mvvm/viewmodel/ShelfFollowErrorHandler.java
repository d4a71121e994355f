/*
 * Delivers failures of the shelf follow and unfollow requests to ShelfFollowViewModelImpl as
 * Function1 callbacks, casting every argument to Throwable.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ShelfFollowErrorHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final ShelfFollowViewModelImpl viewModel;

    public ShelfFollowErrorHandler(ShelfFollowViewModelImpl shelfFollowViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = shelfFollowViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // The order is the reverse of ShelfFollowChangeObserver: here selector 0 means unfollow
        // and any other value means follow.
        switch (selector) {
            case 0:
                return ShelfFollowViewModelImpl.onUnfollowFail(viewModel, (Throwable) result);
            default:
                return ShelfFollowViewModelImpl.onFollowFail(viewModel, (Throwable) result);
        }
    }
}
