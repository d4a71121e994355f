/*
 * Ties BaseMultipleRecyclerViewAdapter to a Context without adding behavior, so all item handling
 * comes from the base class.
 */
package com.jalmezo.plugin.task.activity;

import android.content.Context;

import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter;

public final class TaskRecyclerAdapter extends BaseMultipleRecyclerViewAdapter {
    public TaskRecyclerAdapter(Context context) {
        super(context);
    }
}
