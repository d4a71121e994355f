/*
 * Multi-type RecyclerView adapter that adds only a nullable viewType field to its base class and
 * passes the context straight through.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter;

import android.content.Context;

import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter;

public final class MultipleComicAdapter extends BaseMultipleRecyclerViewAdapter {
    public Integer viewType;

    public MultipleComicAdapter(Context context) {
        super(context);
    }

}
