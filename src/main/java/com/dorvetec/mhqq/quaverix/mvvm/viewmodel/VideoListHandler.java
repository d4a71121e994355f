/*
 * Function1 adapter for VideoListVideoModelImpl that forwards an outcome to one of its instance
 * methods and returns Unit.INSTANCE, whatever that method itself returns.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 sends a Bean to VideoListVideoModelImpl.onVideoListLoaded; any other kind sends a
 * Throwable to onVideoListError.
 */
public final class VideoListHandler implements Function1 {
    public final int kind;
    public final VideoListVideoModelImpl viewModel;

    public VideoListHandler(VideoListVideoModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast happens before the call, so an argument of the wrong type for its kind throws
        // ClassCastException and the view model is never called.
        switch (this.kind) {
            case 0:
                this.viewModel.onVideoListLoaded((Bean) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onVideoListError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
