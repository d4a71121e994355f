/*
 * Fragment page adapter that adds nothing to BaseFragmentAdapter. Its two constructors let it be
 * hosted by either a fragment or an activity, and CoinHistoryLazyProvider uses the activity form.
 */
package com.jalmezo.plugin.task.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.base.BaseFragmentAdapter;

public final class CoinHistoryPagerAdapter extends BaseFragmentAdapter {
    public CoinHistoryPagerAdapter(Fragment fragment) {
        super(fragment);
    }
    public CoinHistoryPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
