package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import android.animation.ValueAnimator;

import androidx.room.s0_2;

import com.synovo.pay.SynoVoPay;
import com.synovo.pay.bean.OrderRequest;
import com.synovo.pay.bean.Payment;
import com.synovo.pay.bean.Request;
import com.synovo.pay.livpay.LivPayWebActivity;
import com.synovo.pay.payermax.PayerMaxWebActivity;
import com.synovo.pay.sitobank.SitoBankWebActivity;
import com.melvitix.tools.business.AFEventUtils;
import com.melvitix.tools.business.SolarEngineEventUtils;
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter;
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicUpdateAdapter;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.AgileSeekBar;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

/**
 * Kind selects what is produced: payment title or detail strings, analytics helpers, an animator,
 * dialogs, adapters. Kind 0 opens the VIP page instead.
 */
public final class LazyValueProvider implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        int n;
        Object object;
        Object object2;
        switch (this.kind) {
            default: {
                n = SitoBankWebActivity.DEFAULT_CODE;
                object2 = SynoVoPay.currentRequest;
                object = "";
                // Walks request, order, payment, detail. Any null link yields the empty string, so
                // callers never get null.
                if (object2 != null && (object2 = ((Request)object2).getOrderRequest()) != null && (object2 = ((OrderRequest)object2).getPayment()) != null && (object2 = ((Payment)object2).getDetail()) != null) {
                    object = object2;
                }
                return object;
            }
            case 13: {
                n = SitoBankWebActivity.DEFAULT_CODE;
                object2 = SynoVoPay.currentRequest;
                object = "";
                // Same walk as the detail cases, but ending at the title.
                if (object2 != null && (object2 = ((Request)object2).getOrderRequest()) != null && (object2 = ((OrderRequest)object2).getPayment()) != null && (object2 = ((Payment)object2).getTitle$pay_release()) != null) {
                    object = object2;
                }
                return object;
            }
            case 12: {
                return SolarEngineEventUtils.getSolarEngineManager();
            }
            case 11: {
                return AFEventUtils.getStoredContext();
            }
            // Kinds 7–8, 9–10, and 13 with the default repeat the same title and detail lookup.
            // They differ only in which web activity's code is read into n.
            case 10: {
                n = PayerMaxWebActivity.DEFAULT_CODE;
                object2 = SynoVoPay.currentRequest;
                object = "";
                if (object2 != null && (object2 = ((Request)object2).getOrderRequest()) != null && (object2 = ((OrderRequest)object2).getPayment()) != null && (object2 = ((Payment)object2).getDetail()) != null) {
                    object = object2;
                }
                return object;
            }
            case 9: {
                n = PayerMaxWebActivity.DEFAULT_CODE;
                object2 = SynoVoPay.currentRequest;
                object = "";
                if (object2 != null && (object2 = ((Request)object2).getOrderRequest()) != null && (object2 = ((OrderRequest)object2).getPayment()) != null && (object2 = ((Payment)object2).getTitle$pay_release()) != null) {
                    object = object2;
                }
                return object;
            }
            case 8: {
                n = LivPayWebActivity.DEFAULT_CODE;
                object2 = SynoVoPay.currentRequest;
                object = "";
                if (object2 != null && (object2 = ((Request)object2).getOrderRequest()) != null && (object2 = ((OrderRequest)object2).getPayment()) != null && (object2 = ((Payment)object2).getDetail()) != null) {
                    object = object2;
                }
                return object;
            }
            case 7: {
                n = LivPayWebActivity.DEFAULT_CODE;
                object2 = SynoVoPay.currentRequest;
                object = "";
                if (object2 != null && (object2 = ((Request)object2).getOrderRequest()) != null && (object2 = ((OrderRequest)object2).getPayment()) != null && (object2 = ((Payment)object2).getTitle$pay_release()) != null) {
                    object = object2;
                }
                return object;
            }
            case 6: {
                return CharDirectionality.a();
            }
            case 5: {
                n = AgileSeekBar.DEFAULT_VALUE;
                // Returns a new, unconfigured ValueAnimator on every call.
                return new ValueAnimator();
            }
            case 4: {
                return new PayDialog();
            }
            case 3: {
                // Each call shows a loading dialog again, so calling twice shows two.
                return DialogHelper.showLoadingDialog();
            }
            case 2: {
                return new ComicAdapter();
            }
            case 1: {
                // Each call builds a new adapter. Code that needs one shared instance must keep
                // the first result.
                return new ComicUpdateAdapter(new s0_2(20));
            }
            case 0: 
        }
        // Opens the VIP page from the updatePage source and returns Unit rather than a value.
        SkipUtil.openVipWithFlags(2, "updatePage");
        return Unit.INSTANCE;
    }

    public LazyValueProvider(int n) {
        this.kind = n;
    }
}
