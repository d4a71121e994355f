/*
 * Packages leaderboard request outcomes as Function1 callbacks for HomeLeaderboardViewModelImpl.
 * Unlike the category and coupon handlers, selectors 0 and 1 handle the detail request, while 2
 * and the default handle the list request.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class HomeLeaderboardResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final HomeLeaderboardViewModelImpl viewModel;

    public HomeLeaderboardResultHandler(HomeLeaderboardViewModelImpl homeLeaderboardViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = homeLeaderboardViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // The view-model method's return value is passed back unchanged to whoever calls invoke.
        // Selector 1, and any value above 2 or below 0, must be given a Throwable.
        switch (selector) {
            case 0:
                return HomeLeaderboardViewModelImpl.onLeaderboardDetailSuccess(viewModel, (Bean) result);
            case 1:
                return HomeLeaderboardViewModelImpl.onLeaderboardDetailError(viewModel, (Throwable) result);
            case 2:
                return HomeLeaderboardViewModelImpl.onLeaderboardListSuccess(viewModel, (Bean) result);
            default:
                return HomeLeaderboardViewModelImpl.onLeaderboardListError(viewModel, (Throwable) result);
        }
    }
}
