/*
 * Routes LiveData updates to one of two static callbacks on CouponQueryViewModelImpl. The
 * selector, fixed at construction, picks the callback, so two instances of this one class can
 * watch different coupon streams.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel;

import androidx.lifecycle.Observer;

import com.melvitix.tools.bean.Bean;

public final class CouponQueryChangeObserver implements Observer {
    // Chooses which view-model callback this instance forwards to.
    public final int selector;
    public final CouponQueryViewModelImpl viewModel;

    public CouponQueryChangeObserver(CouponQueryViewModelImpl couponQueryViewModelImpl, int selector) {
        this.selector = selector;
        viewModel = couponQueryViewModelImpl;
    }

    @Override
    public final void onChanged(Object value) {
        // Selector 0 goes to showQueryCoupon. Every other value, not only 1, falls through to
        // showCouponDetail.
        switch (selector) {
            case 0:
                CouponQueryViewModelImpl.showQueryCoupon(viewModel, (Bean) value);
                break;
            default:
                CouponQueryViewModelImpl.showCouponDetail(viewModel, (Bean) value);
        }
    }
}
