/*
 * Multi-type RecyclerView adapter built from a Context; it adds nothing to its base class beyond
 * the constructor.
 */
package com.quaverix.mvvm.view.activity;

import android.content.Context;

import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter;

public final class MultipleItemAdapter extends BaseMultipleRecyclerViewAdapter {
    public MultipleItemAdapter(Context context) {
        super(context);
    }
}
