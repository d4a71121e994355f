package com.melvitix.tools.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Item long click listener with binding and item; the mode selects which adapter class handles it.
 */
public final class BaseAdapterItemLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final ViewBinding binding;
    public final Object item;
    public final int position;

    /**
     * binding, item and position are captured at construction and passed unchanged to the handler
     * on every long click.
     */
    public BaseAdapterItemLongClickListener(RecyclerView.Adapter adapter, ViewBinding binding, Object item, final int position, final int mode) {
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
                return recyclerViewAdapter.getOnItemLongClick() != null
                        && Boolean.TRUE.equals(recyclerViewAdapter.getOnItemLongClick().invoke(v, binding, item, position));
            default:
                return com.melvitix.reader.tools.base.BaseRecyclerViewAdapter.invokeOnLongClick((com.melvitix.reader.tools.base.BaseRecyclerViewAdapter) adapter, binding, item, position, v);
        }
    }
}
