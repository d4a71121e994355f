package com.quaverix.mvvm.view.activity;

import androidx.fragment.app.h0_2;

import com.melvitix.tools.base.BaseFragmentAdapter;

/**
 * Adds no behaviour of its own beyond BaseFragmentAdapter.
 */
public final class MainFragmentAdapter extends BaseFragmentAdapter {
    public MainFragmentAdapter(h0_2 host) {
        super(host);
    }
}
