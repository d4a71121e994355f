/*
 * Plain RecyclerView holder that just wraps the inflated item view and keeps no references of its
 * own.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateViewHolder extends RecyclerView.ViewHolder {
    public UpdateViewHolder(View itemView) {
        super(itemView);
    }
}
