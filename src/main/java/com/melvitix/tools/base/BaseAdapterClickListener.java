package com.melvitix.tools.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter;

/**
 * Item click listener; the mode selects which adapter class handles the click.
 */
public final class BaseAdapterClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * adapter is cast by mode. Mode 0 expects the com.melvitix.tools.base adapter and any other mode
     * the com.melvitix.reader.tools.base one. The wrong class throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;

    public BaseAdapterClickListener(RecyclerView.Adapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        // position is captured at construction, so clicks report that value even if items later
        // move.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                BaseMultipleRecyclerViewAdapter.handleClick((BaseMultipleRecyclerViewAdapter) adapter, position, v);
                break;
            default:
                com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter.handleClick((com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter) adapter, position, v);
                break;
        }
    }
}
