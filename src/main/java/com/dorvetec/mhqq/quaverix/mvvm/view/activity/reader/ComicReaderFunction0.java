/*
 * Serves as a zero-argument Kotlin function bound to ComicReaderActivity, with the id given at
 * construction selecting one of its static members. Most ids return an object built by a
 * lazy-prefixed factory, such as a view model, dialog, adapter or helper. Ids 2, 6, 9, 15, 17 and
 * 19 reach handlers, checks or getters instead. Each branch passes only the activity and returns
 * the callee's result unchanged, so the caller must know which type each id yields.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import kotlin.jvm.functions.Function0;

public final class ComicReaderFunction0 implements Function0 {

    // Selects which activity callback this instance forwards to.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;


    public ComicReaderFunction0(ComicReaderActivity comicReaderActivity, int id) {

        this.id = id;

        this.comicReaderActivity = comicReaderActivity;

    }


    @Override // kotlin.jvm.functions.Function0

    public final Object invoke() {

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        switch (this.id) {

            case 0:

                // Ids 0 and 1 build the comic view helper and the chapter adapter from the same
                // activity.
                return ComicReaderActivity.lazyComicViewHelper(comicReaderActivity);

            case 1:

                return ComicReaderActivity.lazyChapterAdapter(comicReaderActivity);

            case 2:

                // Id 2 runs the purchase-cancel handler instead of building an object. Its return
                // value becomes the function's result.
                return ComicReaderActivity.onPurchaseCancel(comicReaderActivity);

            case 3:

                return ComicReaderActivity.lazyReaderViewModel(comicReaderActivity);

            case 4:

                return ComicReaderActivity.lazyPayViewModel(comicReaderActivity);

            case 5:

                return ComicReaderActivity.lazyCouponViewModel(comicReaderActivity);

            case 6:

                // Id 6 handles the coupon float click. Id 15 reaches a second coupon-float member
                // through couponFloat2.
                return ComicReaderActivity.onCouponFloatClick(comicReaderActivity);

            case 7:

                return ComicReaderActivity.lazyTaskViewModel(comicReaderActivity);

            case 8:

                return ComicReaderActivity.lazyCatalogDialog(comicReaderActivity);

            case 9:

                return ComicReaderActivity.onReaderListenerFive(comicReaderActivity);

            case 10:

                return ComicReaderActivity.lazyBuyDialog(comicReaderActivity);

            case 11:

                return ComicReaderActivity.lazySettingDialog(comicReaderActivity);

            case 12:

                return ComicReaderActivity.lazyLoadingDialog(comicReaderActivity);

            case 13:

                return ComicReaderActivity.lazyCommentViewModel(comicReaderActivity);

            case 14:

                return ComicReaderActivity.lazyComicViewModel(comicReaderActivity);

            case 15:

                return ComicReaderActivity.couponFloat2(comicReaderActivity);

            case 16:

                return ComicReaderActivity.lazyCollectViewModel(comicReaderActivity);

            case 17:

                // Id 17 returns the result of the purchase-scheduler readiness check. Id 20 is the
                // branch that builds the scheduler itself.
                return ComicReaderActivity.isPurchaseSchedulerReady(comicReaderActivity);

            case 18:

                return ComicReaderActivity.lazyUserViewModel(comicReaderActivity);

            case 19:

                // Id 19 goes through getAdViewModel2, a getter, while id 26 builds the ad helper
                // through a lazy factory.
                return ComicReaderActivity.getAdViewModel2(comicReaderActivity);

            case 20:

                return ComicReaderActivity.lazyPurchaseScheduler(comicReaderActivity);

            case 21:

                return ComicReaderActivity.lazyRewardDialog(comicReaderActivity);

            case 22:

                return ComicReaderActivity.lazyClickListener(comicReaderActivity);

            case 23:

                return ComicReaderActivity.lazyChapterActionsSheetAdapter(comicReaderActivity);

            case 24:

                return ComicReaderActivity.lazyCheckoutCounter(comicReaderActivity);

            case 25:

                return ComicReaderActivity.lazyPayDialog(comicReaderActivity);

            case 26:

                return ComicReaderActivity.lazyAdHelper(comicReaderActivity);

            case 27:

                return ComicReaderActivity.lazyShareDialog(comicReaderActivity);

            case 28:

                return ComicReaderActivity.lazyBrightnessHelper(comicReaderActivity);

            // Ids 29 and above, and any negative id, reach this branch and build the menu helper.
            default:

                return ComicReaderActivity.lazyMenuHelper(comicReaderActivity);

        }

    }

}
