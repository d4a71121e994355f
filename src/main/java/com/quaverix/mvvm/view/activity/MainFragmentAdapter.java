/*
 * Fragment adapter bound to a FragmentActivity host; it adds nothing to its base class beyond the
 * constructor.
 */
package com.quaverix.mvvm.view.activity;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.base.BaseFragmentAdapter;

public final class MainFragmentAdapter extends BaseFragmentAdapter {
    public MainFragmentAdapter(FragmentActivity host) {
        super(host);
    }
}
