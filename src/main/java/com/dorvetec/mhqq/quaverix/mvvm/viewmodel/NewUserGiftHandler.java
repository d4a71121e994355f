/*
 * Function1 adapter that forwards a Bean to postNewUserGift or a Throwable to onNewUserGiftFailure
 * on the bound NewUserGiftViewModelImpl, then returns Unit.INSTANCE.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a NewUserGiftViewModelImpl to one of its two callbacks, chosen by kind at
 * construction.
 */
public final class NewUserGiftHandler implements Function1 {
    public final int kind;
    public final NewUserGiftViewModelImpl viewModel;

    public NewUserGiftHandler(NewUserGiftViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 takes the Bean path; any other kind, such as 1 or -1, casts to Throwable,
        // and the view model also goes in as the first argument.
        switch (this.kind) {
            case 0:
                this.viewModel.postNewUserGift(this.viewModel, (Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onNewUserGiftFailure(this.viewModel, (Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
