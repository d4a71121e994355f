/*
 * Relays LiveData values about following and unfollowing to static callbacks on
 * ShelfFollowViewModelImpl. One Observer class can watch either stream, according to its selector.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class ShelfFollowChangeObserver implements Observer {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final ShelfFollowViewModelImpl viewModel;

    public ShelfFollowChangeObserver(ShelfFollowViewModelImpl shelfFollowViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = shelfFollowViewModelImpl;
    }

    @Override
    public final void onChanged(Object value) {
        // Selector 0 routes to onFollowResult and every other value routes to onUnfollowResult,
        // each with the value cast to Bean.
        switch (selector) {
            case 0:
                ShelfFollowViewModelImpl.onFollowResult(viewModel, (Bean) value);
                break;
            default:
                ShelfFollowViewModelImpl.onUnfollowResult(viewModel, (Bean) value);
        }
    }
}
