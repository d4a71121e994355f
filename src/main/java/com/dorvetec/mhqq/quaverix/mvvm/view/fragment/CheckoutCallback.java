/*
 * Three-argument callback that applies a chosen CheckoutCounter to the VIP charge fragment and
 * then starts payment. The counter is set on the fragment before startPay is called. A first
 * argument of any other type throws ClassCastException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class CheckoutCallback implements Function3<Object, Object, Object, Object> {
    public final VipChargeFragment fragment;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        CheckoutCounter checkoutCounter = (CheckoutCounter)object;
        String string = (String)object2;
        String string2 = (String)object3;
        VipChargeFragment vipChargeFragment = this.fragment;
        vipChargeFragment.setCheckoutCounter(checkoutCounter);
        vipChargeFragment.startPay();
        return Unit.INSTANCE;
    }

    public CheckoutCallback(VipChargeFragment vipChargeFragment) {
        this.fragment = vipChargeFragment;
    }
}
