/*
 * Wraps coupon request outcomes as Kotlin Function1 callbacks that forward to static methods on
 * CouponQueryViewModelImpl and return whatever those methods return. Selectors 0 and 2 take a Bean
 * result. Selector 1 and any other value take a Throwable.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.functions.Function1;

public final class CouponQueryResultHandler implements Function1 {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final CouponQueryViewModelImpl viewModel;

    public CouponQueryResultHandler(CouponQueryViewModelImpl couponQueryViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = couponQueryViewModelImpl;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument must match the selector's cast. A Bean given under selector 1 throws
        // ClassCastException, while null passes through any cast unchanged.
        switch (selector) {
            case 0:
                return CouponQueryViewModelImpl.postQueryCoupon(viewModel, (Bean) result);
            case 1:
                return CouponQueryViewModelImpl.failQueryCoupon(viewModel, (Throwable) result);
            case 2:
                return CouponQueryViewModelImpl.postCouponDetail(viewModel, (Bean) result);
            default:
                return CouponQueryViewModelImpl.failCouponDetail(viewModel, (Throwable) result);
        }
    }
}
