/*
 * Forwards the result of the chapter-update check to ShelfIsHaveUpdateViewModelImpl as a Function1
 * callback: a Bean on success, a Throwable on failure.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class ShelfIsHaveUpdateResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final ShelfIsHaveUpdateViewModelImpl viewModel;

    public ShelfIsHaveUpdateResultHandler(ShelfIsHaveUpdateViewModelImpl shelfIsHaveUpdateViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = shelfIsHaveUpdateViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // Selector 0 is the success path through onChapterUpdatePosted. Any other value is the
        // failure path, so passing a Bean there throws ClassCastException.
        switch (selector) {
            case 0:
                return ShelfIsHaveUpdateViewModelImpl.onChapterUpdatePosted(viewModel, (Bean) result);
            default:
                return ShelfIsHaveUpdateViewModelImpl.onChapterUpdateFailed(viewModel, (Throwable) result);
        }
    }
}
