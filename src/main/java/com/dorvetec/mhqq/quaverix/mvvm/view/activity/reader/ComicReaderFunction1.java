/*
 * Forwards a single argument to one of thirteen static ComicReaderActivity callbacks, chosen by
 * the id given at construction. Each branch casts or unboxes the argument to the type its callback
 * takes: an Integer position or count, CouponDetail, PayItem, String message, ComicPage,
 * PayResult, Bean or Runnable. It then returns the callback's result. A mismatched argument throws
 * ClassCastException, and a null Integer throws NullPointerException on unboxing.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import com.synovo.pay.bean.PayResult;
import com.melvitix.reader.lib.comic.bean.ComicPage;
import com.melvitix.tools.bean.Bean;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail;

import kotlin.jvm.functions.Function1;

public final class ComicReaderFunction1 implements Function1 {

    // Selects which activity callback this instance forwards to.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;


    public ComicReaderFunction1(ComicReaderActivity comicReaderActivity, int id) {

        this.id = id;

        this.comicReaderActivity = comicReaderActivity;

    }


    @Override // kotlin.jvm.functions.Function1

    public final Object invoke(Object obj) {

        int i = this.id;

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        switch (i) {

            case 0:

                return ComicReaderActivity.onPositionSelected(comicReaderActivity, ((Integer) obj).intValue());

            case 1:

                return ComicReaderActivity.onCouponDetailSet(comicReaderActivity, (CouponDetail) obj);

            case 2:

                // Four ids (2, 4, 6 and 7) take a PayItem and differ only in which pay callback
                // receives it.
                return ComicReaderActivity.onPayItemConfirmed(comicReaderActivity, (PayItem) obj);

            case 3:

                return ComicReaderActivity.onMessage(comicReaderActivity, (String) obj);

            case 4:

                return ComicReaderActivity.onPayItemSelected2(comicReaderActivity, (PayItem) obj);

            case 5:

                return ComicReaderActivity.onCountChanged(comicReaderActivity, ((Integer) obj).intValue());

            case 6:

                return ComicReaderActivity.onPayItemSelected(comicReaderActivity, (PayItem) obj);

            case 7:

                return ComicReaderActivity.onPayItemClicked(comicReaderActivity, (PayItem) obj);

            case 8:

                return ComicReaderActivity.onComicPageShown(comicReaderActivity, (ComicPage) obj);

            case 9:

                return ComicReaderActivity.onPayResult(comicReaderActivity, (PayResult) obj);

            case 10:

                return ComicReaderActivity.onBeanResult(comicReaderActivity, (Bean) obj);

            case 11:

                // Ids 11 and upward both take a Runnable. Id 11 goes to onSchedulerTask, while 12,
                // any higher id and any negative id fall to onPurchaseSchedulerTask.
                return ComicReaderActivity.onSchedulerTask(comicReaderActivity, (Runnable) obj);

            default:

                return ComicReaderActivity.onPurchaseSchedulerTask(comicReaderActivity, (Runnable) obj);

        }

    }

}
