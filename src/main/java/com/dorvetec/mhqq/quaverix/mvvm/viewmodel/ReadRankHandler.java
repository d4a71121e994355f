/*
 * Function1 adapter that sends a Bean to applyReadRank or a Throwable to onReadRankFailure on the
 * bound ReadRankViewModelImpl, then returns Unit.INSTANCE.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadRankHandler implements Function1 {
    public final int kind;
    public final ReadRankViewModelImpl viewModel;

    public ReadRankHandler(ReadRankViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 is the Bean path and every other kind the Throwable path; both calls also take
        // the view model as their first argument.
        switch (this.kind) {
            case 0:
                this.viewModel.applyReadRank(this.viewModel, (Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onReadRankFailure(this.viewModel, (Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
