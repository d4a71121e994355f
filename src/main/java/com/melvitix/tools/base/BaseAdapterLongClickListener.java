/*
 * Keeps an adapter and a bound position so that a long press can be passed to
 * BaseMultipleRecyclerViewAdapter.handleLongClick. Its boolean result goes back to the view to say
 * whether the event was consumed.
 */
package com.melvitix.tools.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter;

/**
 * Item long click listener; the mode selects which adapter class handles the long click.
 */
public final class BaseAdapterLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Captured at construction and never refreshed, so it reflects the item's position when the
     * listener was set.
     */
    public final int position;

    public BaseAdapterLongClickListener(RecyclerView.Adapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                return BaseMultipleRecyclerViewAdapter.handleLongClick((BaseMultipleRecyclerViewAdapter) adapter, position, v);
            default:
                return BaseMultipleRecyclerViewAdapter.handleLongClick((BaseMultipleRecyclerViewAdapter) adapter, position, v);
        }
    }
}
