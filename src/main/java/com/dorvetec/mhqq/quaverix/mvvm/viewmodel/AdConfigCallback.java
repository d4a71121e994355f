/*
 * Routes an ad-config request's outcome to AdConfigViewModelImpl. Kind 0 passes a Bean to
 * adConfigSuccess, any other kind passes a Throwable to adConfigFailure, and both return
 * Unit.INSTANCE.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdConfigCallback implements Function1 {

    public final AdConfigViewModelImpl viewModel;
    public final int kind;

    public AdConfigCallback(AdConfigViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object param) {
        // A param of the wrong type for the kind throws ClassCastException.
        switch (kind) {
            case 0:
                viewModel.adConfigSuccess((Bean) param);
                return Unit.INSTANCE;
            default:
                viewModel.adConfigFailure((Throwable) param);
                return Unit.INSTANCE;
        }
    }
}
