/*
 * Defers one of two scroll jobs as a Runnable, with the constructor choosing mode and what the
 * shared fields mean. Mode 0 passes a distance and an offset to
 * NovelRecyclerView.smoothScrollRootBy. Mode 1 turns a vertical scroll offset into a fraction that
 * drives the home fragment's title theme, then reports the raw values to an optional tab listener.
 */
package com.melvitix.reader.lib.novel.view;

import com.quaverix.mvvm.view.activity.MainActivityScrollHandler;
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeFragment;

/**
 * Runnable with two modes: mode 0 scrolls a {@link NovelRecyclerView},
 * mode 1 updates the home page title state from the scroll offset.
 */
public final class NovelHomeScrollTask implements Runnable {

    final public int mode;
    final public int range;
    final public Object fragment;
    final public int offset;

    public NovelHomeScrollTask(NovelRecyclerView recyclerView, int y, int offset) {
        mode = 0;
        this.fragment = recyclerView;
        this.range = y;
        this.offset = offset;
    }

    public NovelHomeScrollTask(int range, HomeFragment homeFragment, int verticalOffset) {
        mode = 1;
        this.range = range;
        this.fragment = homeFragment;
        this.offset = verticalOffset;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                NovelRecyclerView scrollView = (NovelRecyclerView) this.fragment;
                NovelRecyclerView.smoothScrollRootBy(scrollView, range, offset);
                break;
            default:
                HomeFragment fragment = (HomeFragment) this.fragment;
                int toolbarHeight = fragment.getBinding().topContainer.getHeight();
                // The fraction is the offset over the range left after the toolbar height: range
                // 600, toolbar 200 and offset 100 give 0.25. Only the upper end is clamped to 1,
                // so a negative offset stays negative.
                float offsetFraction = offset * 1.0f / (range - toolbarHeight);
                fragment.offset = offsetFraction > 1.0f ? 1.0f : offsetFraction;
                // The flag is true only past the midpoint: 0.25 passes false and 0.75 passes true.
                fragment.setTitleTheme(fragment.offset, fragment.offset > 0.5f);
                MainActivityScrollHandler listener = fragment.tabListener;
                if (listener != null) {
                    listener.invoke(range, offset);
                }
                break;
        }
    }
}
