/*
 * LiveData Observer for Bean values that forwards to the static LeaderboardViewModelImpl callbacks
 * lambda0 or lambda1, the two numbers LeaderboardHandler does not use.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class LeaderboardObserver implements Observer {
    public final int kind;
    public final LeaderboardViewModelImpl viewModel;

    public LeaderboardObserver(LeaderboardViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any kind other than 0, including negative values, selects subscribeVM$lambda1.
        switch (this.kind) {
            case 0:
                LeaderboardViewModelImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
                return;
            default:
                LeaderboardViewModelImpl.subscribeVM$lambda1(this.viewModel, (Bean) obj);
                return;
        }
    }
}
