/*
 * Supplies the success and failure callbacks for the logout-retain request as Function1 instances.
 * Both delegate to static methods on HomeLogoutRetainViewModelImpl, which is held as a final
 * reference for the handler's lifetime.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class HomeLogoutRetainResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final HomeLogoutRetainViewModelImpl viewModel;

    public HomeLogoutRetainResultHandler(HomeLogoutRetainViewModelImpl homeLogoutRetainViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = homeLogoutRetainViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // Selector 0 casts the argument to Bean for the success path. Any other selector casts it
        // to Throwable for the failure path.
        switch (selector) {
            case 0:
                return HomeLogoutRetainViewModelImpl.onLogoutRetainSuccess(viewModel, (Bean) result);
            default:
                return HomeLogoutRetainViewModelImpl.onLogoutRetainFail(viewModel, (Throwable) result);
        }
    }
}
