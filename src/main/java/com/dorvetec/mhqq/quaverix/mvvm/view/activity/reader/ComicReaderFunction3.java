/*
 * Implements the three-argument CountDownTicker for ComicReaderActivity, with the id selecting the
 * target. Id 0 passes three strings to onCouponTimerTick. Any other id passes a CheckoutCounter
 * plus two strings to onCheckoutCounterTick. Both return the callback's result directly.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter;

import callback.CountDownTicker;

public final class ComicReaderFunction3 implements CountDownTicker {

    // Selects which activity callback this instance forwards to.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;


    public ComicReaderFunction3(ComicReaderActivity comicReaderActivity, int id) {

        this.id = id;

        this.comicReaderActivity = comicReaderActivity;

    }


    @Override // callback.CountDownTicker
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        int i = this.id;

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        switch (i) {

            case 0:

                // The local names are labels only; the three strings reach the callback in the
                // order they were received.
                String timestamp = (String) obj;

                String fraction = (String) obj2;

                String originalValue = (String) obj3;

                return ComicReaderActivity.onCouponTimerTick(comicReaderActivity, timestamp, fraction, originalValue);

            default:

                CheckoutCounter checkoutCounter = (CheckoutCounter) obj;

                String fraction2 = (String) obj2;

                return ComicReaderActivity.onCheckoutCounterTick(comicReaderActivity, checkoutCounter, fraction2, (String) obj3);

        }

    }

}
