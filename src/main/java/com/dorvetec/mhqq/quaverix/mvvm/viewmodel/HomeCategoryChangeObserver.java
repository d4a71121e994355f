/*
 * Forwards each LiveData value to a static callback on HomeCategoryViewModelImpl. One Observer
 * class can therefore serve both the category and the category-details streams, depending on its
 * selector.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class HomeCategoryChangeObserver implements Observer {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final HomeCategoryViewModelImpl viewModel;

    public HomeCategoryChangeObserver(HomeCategoryViewModelImpl homeCategoryViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = homeCategoryViewModelImpl;
    }

    @Override
    public final void onChanged(Object value) {
        // Only selector 0 reaches showCategory. Any other value, negative ones included, reaches
        // showCategoryDetails, with the value cast to Bean.
        switch (selector) {
            case 0:
                HomeCategoryViewModelImpl.showCategory(viewModel, (Bean) value);
                break;
            default:
                HomeCategoryViewModelImpl.showCategoryDetails(viewModel, (Bean) value);
        }
    }
}
