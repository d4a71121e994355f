/*
 * Function1 adapter that holds a long value and a ConfigConfigViewModelImpl and passes the value,
 * then the incoming result, to postConfigResult or onConfigError. Kind is never a parameter: the
 * constructor's parameter order fixes it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigConfigHandler implements Function1 {
    public final int kind;
    public final long value;
    public final ConfigConfigViewModelImpl viewModel;

    // Success handler
    public ConfigConfigHandler(long value, ConfigConfigViewModelImpl viewModel) {
        // Kind 0 is the Bean path, and its callback receives value first, then the Bean.
        this.kind = 0;
        this.value = value;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.postConfigResult(this.value, (Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onConfigError(this.value, (Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    // Error handler
    public ConfigConfigHandler(ConfigConfigViewModelImpl viewModel, long value) {
        // Taking (viewModel, value) rather than (value, viewModel) is all that selects this
        // constructor, so swapping the argument order at a call site moves the handler onto the
        // error path.
        this.kind = 1;
        this.viewModel = viewModel;
        this.value = value;
    }
}
