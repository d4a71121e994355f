/*
 * Forwards each LiveData value, cast to Bean, to AdViewModelImpl: kind 0 goes to initAd and every
 * other kind to initUnlockChapterNum.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class AdViewModelObserver implements Observer {

    public final AdViewModelImpl viewModel;
    public final int kind;

    public AdViewModelObserver(AdViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object value) {
        // A non-Bean value throws ClassCastException; null passes the cast unchanged.
        switch (kind) {
            case 0:
                viewModel.initAd((Bean) value);
                break;
            default:
                viewModel.initUnlockChapterNum((Bean) value);
                break;
        }
    }
}
