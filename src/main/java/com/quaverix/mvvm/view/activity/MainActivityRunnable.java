/*
 * Runs work for MainActivity chosen by kind: kind 0 records the size of the content view in
 * UserSession, and any other kind asks the coupon query service to query coupons.
 */
package com.quaverix.mvvm.view.activity;

import app.user.contract.CouponQueryService;

import session.UserSession;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The size is read at the time run executes, so a view that has not been laid out
                // yet reports 0.
                UserSession.contentWidth = activity.getBinding().content.getWidth();
                UserSession.contentHeight = activity.getBinding().content.getHeight();
                return;
            default:
                ((CouponQueryService) activity.couponQueryService.getValue()).queryCoupon();
                return;
        }
    }
}
