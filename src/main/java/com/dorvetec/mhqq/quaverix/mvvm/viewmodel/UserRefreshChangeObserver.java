/*
 * Observes user refresh LiveData and passes each Bean value to UserRefreshViewModelImpl, choosing
 * either the token dispatch or the user dispatch.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class UserRefreshChangeObserver implements Observer {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final UserRefreshViewModelImpl viewModel;

    public UserRefreshChangeObserver(UserRefreshViewModelImpl userRefreshViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = userRefreshViewModelImpl;
    }

    @Override
    public final void onChanged(Object value) {
        // Unlike the other observers, these calls are instance methods on the view model, not
        // static helpers that take it as an argument. Selector 0 dispatches the token and any
        // other value dispatches the user.
        switch (selector) {
            case 0:
                viewModel.dispatchTokenToView((Bean) value);
                break;
            default:
                viewModel.dispatchUserToView((Bean) value);
        }
    }
}
