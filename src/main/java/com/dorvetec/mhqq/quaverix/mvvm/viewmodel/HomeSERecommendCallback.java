/*
 * Routes the SE recommend result to static helpers on HomeSERecommendViewModelImpl and returns
 * what they return. Kind 0 sends a Bean to postSERecommend; any other kind sends a Throwable to
 * onSERecommendFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class HomeSERecommendCallback implements Function1 {

    public final HomeSERecommendViewModelImpl viewModel;
    public final int kind;

    public HomeSERecommendCallback(HomeSERecommendViewModelImpl viewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // A param of the wrong type for the kind throws ClassCastException.
        switch (kind) {
            case 0:
                return HomeSERecommendViewModelImpl.postSERecommend(viewModel, (Bean) param);
            default:
                return HomeSERecommendViewModelImpl.onSERecommendFail(viewModel, (Throwable) param);
        }

    }
}
