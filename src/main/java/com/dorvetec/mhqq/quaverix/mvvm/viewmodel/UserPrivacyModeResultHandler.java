/*
 * Routes the privacy-mode request's success Bean or failure Throwable to
 * UserPrivacyModeViewModelImpl, via a Function1 whose selector is fixed when it is built.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class UserPrivacyModeResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final UserPrivacyModeViewModelImpl viewModel;

    public UserPrivacyModeResultHandler(UserPrivacyModeViewModelImpl userPrivacyModeViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = userPrivacyModeViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // Only 0 leads to postPrivacyMode. All other selectors, negatives included, lead to
        // onPrivacyModeFailed and a Throwable cast.
        switch (selector) {
            case 0:
                return UserPrivacyModeViewModelImpl.postPrivacyMode(viewModel, (Bean) result);
            default:
                return UserPrivacyModeViewModelImpl.onPrivacyModeFailed(viewModel, (Throwable) result);
        }
    }
}
