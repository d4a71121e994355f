/*
 * Routes the more-list result to static helpers on HomeSeeMoreViewModelImpl and returns their
 * result. Kind 0 sends a Bean to onMoreListSuccess; any other kind sends a Throwable to
 * onMoreListError.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class HomeSeeMoreCallback implements Function1 {

    public final HomeSeeMoreViewModelImpl viewModel;
    public final int kind;

    public HomeSeeMoreCallback(HomeSeeMoreViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // Passing the other type for a kind throws ClassCastException.
        switch (kind) {
            case 0:
                return HomeSeeMoreViewModelImpl.onMoreListSuccess(viewModel, (Bean) param);
            default:
                return HomeSeeMoreViewModelImpl.onMoreListError(viewModel, (Throwable) param);
        }
    }
}
