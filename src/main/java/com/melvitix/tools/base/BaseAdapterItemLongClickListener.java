package com.melvitix.tools.base;

import android.view.View;

import androidx.recyclerview.widget.k0_2;

import viewbinding.ViewBinding;

/**
 * Item long click listener with binding and item; the mode selects which adapter class handles it.
 */
public final class BaseAdapterItemLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final k0_2 adapter;
    public final ViewBinding binding;
    public final Object item;
    public final int position;

    /**
     * binding, item and position are captured at construction and passed unchanged to the handler
     * on every long click.
     */
    public BaseAdapterItemLongClickListener(k0_2 adapter, ViewBinding binding, Object item, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Mode 0 casts to the com.melvitix.tools.base BaseRecyclerViewAdapter and any other mode to
        // the com.melvitix.reader.tools.base one. The result tells the view whether the long click
        // was consumed.
        switch (mode) {
            case 0:
                BaseRecyclerViewAdapter recyclerViewAdapter = (BaseRecyclerViewAdapter) adapter;
                return BaseRecyclerViewAdapter.invokeOnLongClick(recyclerViewAdapter, binding, item, position, v);
            default:
                return com.melvitix.reader.tools.base.BaseRecyclerViewAdapter.invokeOnLongClick((com.melvitix.reader.tools.base.BaseRecyclerViewAdapter) adapter, binding, item, position, v);
        }
    }
}
