/*
 * Runnable that performs one deferred UI step on a single target, chosen by kind. The steps are
 * resetting a tab's scale, padding a shelf list by the height of its bottom bar, or moving a pager
 * to its second page. The padding steps read view heights, which are 0 until those views have been
 * laid out.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import android.view.ViewPropertyAnimator;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The target's type depends on kind: 0 is a ViewPager2, 1 a ShelfCollectFragment, 2 a TabLayout.Tab, and
 * anything else a ShelfHistoryFragment. A mismatch throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                TabLayout.Tab tabItem = (TabLayout.Tab)this.target;
                ViewPropertyAnimator viewPropertyAnimator = tabItem.view.animate();
                // Each chained call is null-checked; any null ends the run before start, leaving
                // the scale as it was.
                if (viewPropertyAnimator == null) return;
                if ((viewPropertyAnimator = viewPropertyAnimator.scaleX(1.0f)) == null) return;
                if ((viewPropertyAnimator = viewPropertyAnimator.scaleY(1.0f)) == null) return;
                viewPropertyAnimator.start();
                return;
            }
            case 1: {
                ShelfCollectFragment shelfCollectFragment = (ShelfCollectFragment)this.target;
                // The bottom padding equals clEdit's current height, e.g. 120 px gives padding (0,
                // 0, 0, 120); if clEdit has not been laid out yet, its height is 0 and no padding
                // is added.
                shelfCollectFragment.getBinding().springLayout.setPadding(0, 0, 0, shelfCollectFragment.getBinding().clEdit.getHeight());
                return;
            }
            case 0: {
                ViewPager2 viewPager2 = (ViewPager2)this.target;
                // Index 1 is the second page.
                viewPager2.setCurrentItem(1);
                return;
            }
            default: 
        }
        // Reached for any kind other than 0, 1 and 2, with the same padding rule using clBottom's
        // height.
        ShelfHistoryFragment shelfHistoryFragment = (ShelfHistoryFragment)this.target;
        shelfHistoryFragment.getBinding().springLayout.setPadding(0, 0, 0, shelfHistoryFragment.getBinding().clBottom.getHeight());
    }

    public DeferredAction(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }
}
