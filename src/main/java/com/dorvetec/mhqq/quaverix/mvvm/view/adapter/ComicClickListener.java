/*
 * Click listener for one update row that reports the row's ComicUpdate and position to the
 * adapter's listener, which is looked up when the click happens.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter;

import android.view.View;

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate;
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeUpdateCallback;

public final class ComicClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; it is not refreshed if rows later move.
     */
    public final int position;
    public final ComicUpdate item;
    public final ComicUpdateAdapter adapter;

    @Override
    public final void onClick(View view) {
        HomeUpdateCallback homeUpdateCallback;
        // With no callback set, the click is ignored; the int is boxed because the callback takes
        // Object arguments.
        if ((homeUpdateCallback = this.adapter.listener) != null) {
            Integer n = this.position;
            homeUpdateCallback.invoke((Object)this.item, (Object)n);
        }
    }

    public ComicClickListener(ComicUpdateAdapter comicUpdateAdapter, ComicUpdate comicUpdate, int position) {
        this.adapter = comicUpdateAdapter;
        this.item = comicUpdate;
        this.position = position;
    }
}
