/*
 * Routes request results to AdViewModelImpl by kind and returns Unit.INSTANCE. Kinds 0 and 1 carry
 * ad success and failure; 2 and any other kind carry chapter-unlock-count success and failure.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdViewModelCallback implements Function1 {

    public final AdViewModelImpl viewModel;
    public final int kind;

    public AdViewModelCallback(AdViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // Kinds 0 and 2 expect a Bean and every other kind a Throwable; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                viewModel.adSuccess((Bean) param);
                return Unit.INSTANCE;
            case 1:
                viewModel.adFailure((Throwable) param);
                return Unit.INSTANCE;
            case 2:
                viewModel.unlockChapterNumSuccess((Bean) param);
                return Unit.INSTANCE;
            default:
                viewModel.unlockChapterNumFailure((Throwable) param);
                return Unit.INSTANCE;
        }
    }
}
