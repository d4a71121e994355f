/*
 * Keyed form of the ComicRead adapter: it also carries a String key and hands key, view model and
 * a Bean, in that order, to one of three static callbacks chosen by kind.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class ComicReadKeyedHandler implements Function1 {
    public final int kind;
    public final String key;
    public final ComicReadViewModelImpl viewModel;

    public ComicReadKeyedHandler(String key, ComicReadViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.key = key;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every kind casts to Bean; kind 0 uses a subscribeVM$1 method, while kind 1 and the
        // default use subscribeVM$2 methods.
        switch (this.kind) {
            case 0:
                return ComicReadViewModelImpl.subscribeVM$1$lambda0(this.key, this.viewModel, (Bean) obj);
            case 1:
                return ComicReadViewModelImpl.subscribeVM$2$lambda1(this.key, this.viewModel, (Bean) obj);
            default:
                return ComicReadViewModelImpl.subscribeVM$2$lambda0(this.key, this.viewModel, (Bean) obj);
        }
    }
}
