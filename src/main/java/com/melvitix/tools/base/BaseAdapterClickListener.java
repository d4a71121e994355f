/*
 * Holds an adapter and an item position so that a view's click can be handed to
 * BaseMultipleRecyclerViewAdapter.handleClick together with the clicked view.
 */
package com.melvitix.tools.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter;

/**
 * Item click listener; in every mode the click goes to BaseMultipleRecyclerViewAdapter.handleClick.
 */
public final class BaseAdapterClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Every mode casts adapter to com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter;
     * any other class throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * The position is fixed when the listener is created, so it is the position at bind time and
     * is not looked up again at click time.
     */
    public final int position;

    public BaseAdapterClickListener(RecyclerView.Adapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                BaseMultipleRecyclerViewAdapter.handleClick((BaseMultipleRecyclerViewAdapter) adapter, position, v);
                break;
            default:
                BaseMultipleRecyclerViewAdapter.handleClick((BaseMultipleRecyclerViewAdapter) adapter, position, v);
                break;
        }
    }
}
