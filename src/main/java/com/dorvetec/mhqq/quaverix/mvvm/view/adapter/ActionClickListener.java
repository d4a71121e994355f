/*
 * Click listener that forwards a tap on an update-list view to the secondaryListener of its
 * ComicUpdateAdapter. It reads that field when the click happens, so a listener set on the adapter
 * after this object was built is still used.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter;

import android.view.View;

import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.LazyValueProvider;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ComicUpdateAdapter owner;

    @Override
    public final void onClick(View view) {
        LazyValueProvider lazyValueProvider;
        // Every kind takes the same path, so kind does not change behaviour here; a null
        // secondaryListener makes the click do nothing.
        switch (this.kind) {
            case 0: {
                if ((lazyValueProvider = this.owner.secondaryListener) != null) {
                    lazyValueProvider.invoke();
                }
                return;
            }
            default: {
                if ((lazyValueProvider = this.owner.secondaryListener) != null) {
                    lazyValueProvider.invoke();
                }
                return;
            }
        }
    }

    public ActionClickListener(ComicUpdateAdapter comicUpdateAdapter, int kind) {
        this.kind = kind;
        this.owner = comicUpdateAdapter;
    }
}
