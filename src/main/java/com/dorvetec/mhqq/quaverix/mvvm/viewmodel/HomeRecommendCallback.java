/*
 * Routes home-page request results to static helpers on HomeRecommendViewModelImpl, passing the
 * view model first and returning whatever the helper returns.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class HomeRecommendCallback implements Function1 {

    public final HomeRecommendViewModelImpl viewModel;
    public final int kind;

    public HomeRecommendCallback(HomeRecommendViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // Success kinds take a Bean: 0 new comic, 1 free, 4 recommend, 6 recommend list. Failure
        // kinds take a Throwable: 2 free, 3 new comic, 5 recommend, and any other kind hot data.
        // Success and failure numbers for one request are not adjacent, so check both when adding
        // a kind.
        switch (kind) {
            case 0:
                return HomeRecommendViewModelImpl.postHomeNewComic(viewModel, (Bean) param);
            case 1:
                return HomeRecommendViewModelImpl.postHomeFree(viewModel, (Bean) param);
            case 2:
                return HomeRecommendViewModelImpl.onHomeFreeFail(viewModel, (Throwable) param);
            case 3:
                return HomeRecommendViewModelImpl.onHomeNewComicFail(viewModel, (Throwable) param);
            case 4:
                return HomeRecommendViewModelImpl.postRecommend(viewModel, (Bean) param);
            case 5:
                return HomeRecommendViewModelImpl.onRecommendFail(viewModel, (Throwable) param);
            case 6:
                return HomeRecommendViewModelImpl.postHomeRecommendList(viewModel, (Bean) param);
            default:
                return HomeRecommendViewModelImpl.onHomeHotDataFail(viewModel, (Throwable) param);
        }

    }
}
