/*
 * Observes home leaderboard LiveData and forwards each emitted value to a static callback on
 * HomeLeaderboardViewModelImpl. The selector decides between the rank list handler and the rank
 * detail handler.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class HomeLeaderboardChangeObserver implements Observer {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final HomeLeaderboardViewModelImpl viewModel;

    public HomeLeaderboardChangeObserver(HomeLeaderboardViewModelImpl homeLeaderboardViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = homeLeaderboardViewModelImpl;
    }

    @Override
    public final void onChanged(Object value) {
        // Selector 0 means the rank list and every other value means rank detail. The value is
        // cast to Bean, so a non-Bean emission throws ClassCastException.
        switch (selector) {
            case 0:
                HomeLeaderboardViewModelImpl.onRankListChanged(viewModel, (Bean) value);
                break;
            default:
                HomeLeaderboardViewModelImpl.onRankDetailChanged(viewModel, (Bean) value);
        }
    }
}
