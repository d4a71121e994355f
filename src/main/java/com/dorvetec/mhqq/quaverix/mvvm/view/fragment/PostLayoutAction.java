/*
 * Runnable that carries a target and an argument whose types depend on kind. Kind 0 passes tab 0
 * of HomeFragment's tab layout to a ComicDetailTabSelectListener, as if that tab had been
 * selected. Any other kind enlarges a shelf tab to 1.5 times its size, after first preparing it
 * according to ShelfFragment.currentTab.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.dorvetec.mhqq.quaverix.R;
import com.quaverix.mvvm.view.activity.ComicDetailTabSelectListener;

import com.google.android.material.tabs.TabLayout;

public final class PostLayoutAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ShelfFragment shelfFragment = (ShelfFragment)this.target;
                TabLayout.Tab tabItem = (TabLayout.Tab)this.argument;
                int currentTab = shelfFragment.currentTab;
                // currentTab 0 sets the pivot to the left edge and vertical centre, e.g. a height
                // of 40 gives pivot (0, 20), so the tab grows to the right. currentTab 1 hides the
                // red point and marks the shelf as loaded. Any other value skips both but still
                // scales the tab.
                if (currentTab != 0) {
                    if (currentTab == 1) {
                        View view;
                        if ((view = tabItem.getCustomView()) != null) {
                            // The red-point lookup is skipped when there is no custom view, which
                            // leaves view null so nothing is hidden.
                            view = (TextView)view.findViewById(R.id.tv_tab_red_point);
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        shelfFragment.hasLoaded = true;
                    }
                } else {
                    tabItem.view.setPivotX(0.0f);
                    tabItem.view.setPivotY((float)tabItem.view.getHeight() / 2.0f);
                }
                tabItem.view.animate().scaleX(1.5f).scaleY(1.5f).start();
                break;
            }
            case 0: {
                ComicDetailTabSelectListener tabSelectionListener = (ComicDetailTabSelectListener)this.target;
                HomeFragment homeFragment = (HomeFragment)this.argument;
                tabSelectionListener.onTabSelected(homeFragment.getBinding().tabLayout.getTabAt(0));
            }
        }
    }

    public PostLayoutAction(int kind, Object object, Object object2) {
        this.kind = kind;
        this.target = object;
        this.argument = object2;
    }
}
