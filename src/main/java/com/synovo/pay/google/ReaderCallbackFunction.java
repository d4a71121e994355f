/*
 * Kotlin Function0 whose behavior is chosen by kind and whose two untyped arguments are cast to
 * the types that kind expects. A caller must therefore pair each kind with matching objects, or
 * invoke throws ClassCastException. Kind 0 builds a billing client, 1 delegates to
 * BasePresentation, 4 resumes video playback, 5 releases a reward ad, and any kind above 5 ends a
 * coupon float view. Kinds 2 and 3 just return Unit.
 */
package com.synovo.pay.google;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.melvitix.tools.base.BasePresentation;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.event.EventUtils;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail;
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity;
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicViewNewHelper;
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.VideoHolder;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.TradPlusRewardHelper;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView;
import com.tradplus.ads.open.reward.TPReward;

import databinding.CouponBannerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReaderCallbackFunction implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public ReaderCallbackFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.arg1;
                GooglePayer googlePayer = (GooglePayer) this.arg2;
                // Builds a BillingClient for the context that reports purchase updates to the
                // listener obtained from the GooglePayer's handler and accepts pending one-time
                // purchases. The client is returned without being connected.
                return BillingClient.newBuilder(context).setListener((PurchasesUpdatedListener) googlePayer.handler.getValue()).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
            case 1:
                // Returns whatever BasePresentation.invokeBlock yields for the block and
                // presentation, not Unit.
                return BasePresentation.invokeBlock((Function1) this.arg1, (BasePresentation) this.arg2);
            // Kinds 2 and 3 were lambdas of the reader screen, which sets up its helper and shows
            // its coupon itself; nothing constructs them.
            case 2:
            case 3:
                return Unit.INSTANCE;
            case 4:
                VideoHolder videoViewHolder = (VideoHolder) this.arg1;
                // Marks the surface ready and removes the cover (8 is View.GONE) before playback
                // resumes.
                videoViewHolder.setSurfaceReady(true);
                ((CouponBannerView) this.arg2).cover.setVisibility(8);
                videoViewHolder.resume();
                return Unit.INSTANCE;
            case 5:
                TPReward tPReward = (TPReward) this.arg1;
                // Releases the ad and then removes the rewardCache entry keyed by arg2, so later
                // lookups for that key find nothing.
                tPReward.onDestroy();
                TradPlusRewardHelper.rewardCache.remove((String) this.arg2);
                return Unit.INSTANCE;
            default:
                CouponFloatView couponFloatView = (CouponFloatView) this.arg1;
                CouponDetail couponDetail = (CouponDetail) this.arg2;
                // The voucherOver callback is optional; when it is null, only the event below is
                // posted.
                Function0 function0 = couponFloatView.getVoucherOver();
                if (function0 != null) {
                    function0.invoke();
                }
                // Posts event code 142 with the coupon's type as payload. couponDetail must be
                // non-null, or getType throws.
                EventUtils.INSTANCE.post(new BaseEvent(142, Integer.valueOf(couponDetail.getType())));
                return Unit.INSTANCE;
        }
    }
}
