/*
 * Builds values on demand for CoinHistoryActivity as a Kotlin Function0. Kind 0 yields a
 * CoinHistoryPagerAdapter bound to the activity. Any other kind yields the two tab titles, points
 * and then reading coupon, read from string resources.
 */
package com.jalmezo.plugin.task.activity;

import com.jalmezo.plugin.task.R;

import kotlin.jvm.functions.Function0;

public final class CoinHistoryLazyProvider implements Function0 {
    public final int kind;
    public final CoinHistoryActivity activity;

    public CoinHistoryLazyProvider(CoinHistoryActivity coinHistoryActivity, int i) {
        this.kind = i;
        this.activity = coinHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = CoinHistoryActivity.defaultValue;
                CoinHistoryActivity coinHistoryActivity = this.activity;
                return new CoinHistoryPagerAdapter(coinHistoryActivity.getActivity());
            default:
                int i2 = CoinHistoryActivity.defaultValue;
                CoinHistoryActivity coinHistoryActivity2 = this.activity;
                // Index 0 holds the points title and index 1 the reading coupon title, so this
                // order sets which label comes first.
                return new String[]{coinHistoryActivity2.getString(R.string.points), coinHistoryActivity2.getString(R.string.reading_coupon)};
        }
    }
}
