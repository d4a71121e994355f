package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 2 take Bean results. Kind 1 and every other kind take a Throwable.
 */
public final class AdViewModelCallback implements Function1 {

    public final AdViewModelImpl viewModel;
    public final int kind;

    public AdViewModelCallback(AdViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // The argument type must match the kind, or the cast throws.
        switch (kind) {
            case 0:
                return AdViewModelImpl.onAdSuccess(viewModel, (Bean) param);
            case 1:
                return AdViewModelImpl.onAdFailure(viewModel, (Throwable) param);
            case 2:
                return AdViewModelImpl.onUnlockChapterNumSuccess(viewModel, (Bean) param);
            default:
                return AdViewModelImpl.onUnlockChapterNumFailure(viewModel, (Throwable) param);
        }
    }
}
