/*
 * Packages home category request outcomes as Function1 callbacks that pass the result to a static
 * method on HomeCategoryViewModelImpl and return its value. Selectors 0 and 1 cover the category
 * request; 2 and the default cover category details.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class HomeCategoryResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final HomeCategoryViewModelImpl viewModel;

    public HomeCategoryResultHandler(HomeCategoryViewModelImpl homeCategoryViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = homeCategoryViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // Selectors 0 and 2 expect a Bean. Selector 1 and every value outside 0 to 2 expect a
        // Throwable, so a mismatched argument fails with ClassCastException.
        switch (selector) {
            case 0:
                return HomeCategoryViewModelImpl.postCategory(viewModel, (Bean) result);
            case 1:
                return HomeCategoryViewModelImpl.failCategory(viewModel, (Throwable) result);
            case 2:
                return HomeCategoryViewModelImpl.postCategoryDetails(viewModel, (Bean) result);
            default:
                return HomeCategoryViewModelImpl.failCategoryDetails(viewModel, (Throwable) result);
        }
    }
}
