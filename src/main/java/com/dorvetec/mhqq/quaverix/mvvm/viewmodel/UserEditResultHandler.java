/*
 * Hands the outcome of a user info edit request to UserEditViewModelImpl through a Function1,
 * returning whatever the chosen static callback returns.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class UserEditResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final UserEditViewModelImpl viewModel;

    public UserEditResultHandler(UserEditViewModelImpl userEditViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = userEditViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // Selector 0 treats the argument as a Bean success result. Every other selector treats it
        // as the Throwable of a failed edit.
        switch (selector) {
            case 0:
                return UserEditViewModelImpl.postEditUserInfoResult(viewModel, (Bean) result);
            default:
                return UserEditViewModelImpl.onEditUserInfoFailed(viewModel, (Throwable) result);
        }
    }
}
