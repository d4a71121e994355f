/*
 * Acts as one click listener class for several screens, with kind choosing the behavior and the
 * three Object fields holding whatever that behavior casts them to. Kinds 0 to 2 handle coupon
 * dialogs: each reports a page click through VolcanoUtils under its own label. Kinds 0 and 2 also
 * pass the dialog and coupon type to a Function2, open the VIP screen with a source tag and
 * dismiss. Every other kind handles a row click in a ComicAdapter4 list.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils;

import android.view.View;

import com.melvitix.tools.base.FastDialogFragment;
import com.melvitix.tools.business.VolcanoUtils;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail;
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity;
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.AdapterViewHolder;
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter4;

import kotlin.jvm.functions.Function2;

public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    public final Object handler;
    public final Object item;
    public final int kind;

    /**
     * Parameter order (handler, target, item, kind) differs from field order. For kinds 0 to 2,
     * handler is a Function2 and target a FastDialogFragment; otherwise handler is the row's view
     * holder and target its adapter.
     */
    public MultiClickListener(Object handler, Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ((Function2) handler).invoke((FastDialogFragment) target, ((CouponDetail) item).getType());
                SkipUtil.openVip("specialCoupon");
                VolcanoUtils.INSTANCE.pageClick("couponClick", "specialCouponClick");
                ((FastDialogFragment) target).dismiss();
                break;
            }
            case 1: {
                Function2 callback = (Function2) handler;
                FastDialogFragment dialog = (FastDialogFragment) target;
                CouponDetail coupon = (CouponDetail) item;
                // Only this kind checks the callback for null, and it leaves the dialog open.
                if (callback != null) {
                    callback.invoke(dialog, coupon.getType());
                }
                VolcanoUtils.INSTANCE.pageClick("couponClick", "firstCouponClick");
                break;
            }
            case 2: {
                ((Function2) handler).invoke((FastDialogFragment) target, ((CouponDetail) item).getType());
                SkipUtil.openVip("delayCouponDialog");
                VolcanoUtils.INSTANCE.pageClick("couponClick", "delayCouponClick");
                ((FastDialogFragment) target).dismiss();
                break;
            }
            default: {
                AdapterViewHolder holder = (AdapterViewHolder) handler;
                ComicAdapter4 adapter = (ComicAdapter4) target;
                ComicEntity comic = (ComicEntity) item;

                int position = holder.getBindingAdapterPosition();
                // A position of -1 means the holder is no longer bound to a row, so the click is
                // dropped.
                if (position == -1) return;
                if (adapter.editMode) {
                    // add returning false means the id was already selected, so it is removed
                    // instead; each click thus flips the row's selection before the change
                    // listener fires and the row is redrawn.
                    if (!adapter.selectedIds.add(comic.getId())) {
                        adapter.selectedIds.remove(comic.getId());
                    }
                    if (adapter.onCheckChanged != null) {
                        adapter.onCheckChanged.invoke();
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    if (adapter.onItemClick != null) {
                        adapter.onItemClick.invoke(comic);
                    }
                }
                break;
            }
        }
    }
}
