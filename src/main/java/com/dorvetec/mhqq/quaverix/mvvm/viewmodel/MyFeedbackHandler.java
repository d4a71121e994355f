/*
 * Function1 adapter that forwards a result and the bound MyFeedbackViewImpl to its static
 * subscribeVM$lambda0 or lambda1, returning the callback's value.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class MyFeedbackHandler implements Function1 {
    public final int kind;
    public final MyFeedbackViewImpl viewModel;

    public MyFeedbackHandler(MyFeedbackViewImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts to Bean; any other kind casts to Throwable before the call.
        switch (this.kind) {
            case 0:
                return MyFeedbackViewImpl.subscribeVM$lambda0(this.viewModel, (Bean) obj);
            default:
                return MyFeedbackViewImpl.subscribeVM$lambda1(this.viewModel, (Throwable) obj);
        }
    }
}
