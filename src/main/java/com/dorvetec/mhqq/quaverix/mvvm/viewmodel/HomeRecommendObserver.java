/*
 * Forwards each LiveData value, cast to Bean, to a static dispatch helper on
 * HomeRecommendViewModelImpl chosen by kind, with the view model passed first.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class HomeRecommendObserver implements Observer {

    public final HomeRecommendViewModelImpl viewModel;
    public final int kind;

    public HomeRecommendObserver(HomeRecommendViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object value) {
        // 0 dispatches recommend, 1 home free, 2 new comic and every other kind home hot data; a
        // non-Bean value throws ClassCastException.
        switch (kind) {
            case 0:
                HomeRecommendViewModelImpl.dispatchRecommendToView(viewModel, (Bean) value);
                break;
            case 1:
                HomeRecommendViewModelImpl.dispatchHomeFreeToView(viewModel, (Bean) value);
                break;
            case 2:
                HomeRecommendViewModelImpl.dispatchNewComicToView(viewModel, (Bean) value);
                break;
            default:
                HomeRecommendViewModelImpl.dispatchHomeHotToView(viewModel, (Bean) value);
                break;
        }
    }
}
