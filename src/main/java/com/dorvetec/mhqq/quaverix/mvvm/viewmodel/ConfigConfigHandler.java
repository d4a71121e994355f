package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

/**
 * kind comes from which constructor runs, not from an argument: long first gives 0, view model
 * first gives 1.
 */
public final class ConfigConfigHandler implements Function1 {
    public final int kind;
    public final long value;
    public final ConfigConfigViewModelImpl viewModel;

    // Success handler
    public ConfigConfigHandler(long value, ConfigConfigViewModelImpl viewModel) {
        // Kind 0 is the Bean path, and its callback receives value first, then the view model.
        this.kind = 0;
        this.value = value;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ConfigConfigViewModelImpl.subscribeVM$lambda0(this.value, this.viewModel, (Bean) obj);
            default:
                // lambda1 takes the view model and then the value, the reverse of lambda0.
                return ConfigConfigViewModelImpl.subscribeVM$lambda1(this.viewModel, this.value, (Throwable) obj);
        }
    }

    // Error handler
    public ConfigConfigHandler(ConfigConfigViewModelImpl viewModel, long value) {
        // Kind 1 routes every call to the Throwable callback with the stored value; swapping the
        // constructor arguments selects the other path.
        this.kind = 1;
        this.viewModel = viewModel;
        this.value = value;
    }
}
