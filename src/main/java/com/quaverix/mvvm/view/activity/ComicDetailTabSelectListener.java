/*
 * Handles tab events for several hosts, with the mode choosing the host: 0 ignores all events, 1
 * drives the home fragment's tabs, 2 the shelf fragment's tabs, and other modes move a ViewPager2
 * to the selected tab with smooth scrolling. In mode 1, selecting a tab enlarges and lifts it,
 * records it in HomeFragment.currentPage, tells that page's fragment it is shown, posts event 101
 * and sets the title theme; unselecting shrinks the tab back and tells the fragment at currentPage
 * it is hidden. TabLayout reports the unselected tab before the newly selected one, so the
 * unselect step still sees the old page in currentPage. Mode 2 posts its work to run later on the
 * UI thread. The target must be of the type its mode casts it to.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.event.EventUtils;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.DeferredAction;
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeFragment;
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.PostLayoutAction;
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ShelfFragment;
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ShelfFragmentRunnable;

import com.dorvetec.mhqq.quaverix.databinding.FragmentShelfBinding;

import com.google.android.material.tabs.TabLayout;

public final class ComicDetailTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final int mode;
    /**
     * A HomeFragment in mode 1, a ShelfFragment in mode 2, and a ViewPager2 for modes above 2.
     */
    public final Object target;

    public ComicDetailTabSelectListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onSlideHidden(TabLayout.Tab tab) {
    }

    private final void onSlideShown(TabLayout.Tab tab) {
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                return;
            case 1:
                if (tab != null) {
                    HomeFragment homeFragment = (HomeFragment) target;
                    // The steps below find the page fragment and the event payload through
                    // currentPage, so it must be set first.
                    homeFragment.currentPage = tab.getPosition();
                    // Scale 1.3 and a 6 px lift mark the selected tab; onTabUnselected animates
                    // back to scale 1.0 and no offset.
                    tab.view.animate().scaleX(1.3f).scaleY(1.3f).translationY(-6.0f).start();
                    homeFragment.fragments.get(homeFragment.currentPage).onHiddenChanged(false);
                    // Event code 101 carries the new page index boxed as an Integer.
                    EventUtils.INSTANCE.post(new BaseEvent(101, Integer.valueOf(homeFragment.currentPage)));
                    int page = homeFragment.currentPage;
                    // Page 1 always gets theme value 1.0 with true, page 0 follows the stored
                    // scroll offset, and pages from 2 up get only the steps above.
                    if (page != 0) {
                        if (page == 1) {
                            homeFragment.setTitleTheme(1.0f, true);
                            homeFragment.setSecondTabTextColor(true);
                            homeFragment.hideGenderAnimation();
                            View view = tab.getCustomView();
                            if (view == null) {
                                return;
                            }
                            // The "hot" label is hidden only when the tab has a custom view
                            // containing it; 8 is View.GONE.
                            TextView textView = (TextView) view.findViewById(R.id.hot);
                            if (textView == null) {
                                return;
                            }
                            textView.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    float offset = homeFragment.offset;
                    // The flag is true only above 0.5; e.g. offset 0.7 gives true and exactly 0.5
                    // gives false.
                    homeFragment.setTitleTheme(offset, offset > 0.5f);
                    homeFragment.setSecondTabTextColor(homeFragment.isTitleDark);
                    if (homeFragment.showChangeGenderAnimation) {
                        // 0 is View.VISIBLE; the gender views are shown before the Lottie
                        // animation plays.
                        homeFragment.getBinding().lottieView.setVisibility(0);
                        homeFragment.getBinding().genderText.setVisibility(0);
                        homeFragment.getBinding().genderButton.setVisibility(0);
                        homeFragment.getBinding().genderIcon.setPadding(4, 4, 4, 4);
                        homeFragment.getBinding().lottieView.playAnimation();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ShelfFragment shelfFragment = (ShelfFragment) target;
                // A null tab is treated as position 0 and still triggers the shelf runnable.
                int position = 0;
                if (tab != null) {
                    position = tab.getPosition();
                }
                shelfFragment.currentTab = position;
                FragmentShelfBinding shelfFragmentBinding = shelfFragment.getBinding();
                shelfFragmentBinding.getRoot().post(new ShelfFragmentRunnable(shelfFragment, 2));
                if (tab != null) {
                    View view2 = tab.view;
                    if (view2 != null) {
                        // The tab work is posted to the tab's own view, so it runs after this
                        // callback returns.
                        view2.post(new PostLayoutAction(1, shelfFragment, tab));
                        return;
                    }
                    return;
                }
                return;
            default:
                ((ViewPager2) target).setCurrentItem(tab.getPosition(), true);
                return;
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                return;
            case 1:
                if (tab == null) {
                    // Even without a tab, the fragment of the page being left is told it is
                    // hidden.
                    HomeFragment homeFragment = (HomeFragment) target;
                    homeFragment.fragments.get(homeFragment.currentPage).onHiddenChanged(true);
                    return;
                }
                View view = tab.view;
                HomeFragment homeFragment2 = (HomeFragment) target;
                if (view == null) {
                    homeFragment2.fragments.get(homeFragment2.currentPage).onHiddenChanged(true);
                    return;
                }
                // Restore the tab to its normal size and position
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    ViewPropertyAnimator scaleX = animate.scaleX(1.0f);
                    if (scaleX != null) {
                        ViewPropertyAnimator scaleY = scaleX.scaleY(1.0f);
                        if (scaleY != null) {
                            ViewPropertyAnimator translationY = scaleY.translationY(0.0f);
                            if (translationY != null) {
                                translationY.start();
                            }
                        }
                    }
                }
                // currentPage still holds the page being left, because onTabSelected has not run
                // yet.
                homeFragment2.fragments.get(homeFragment2.currentPage).onHiddenChanged(true);
                return;
            case 2:
                if (tab != null) {
                    View view2 = tab.view;
                    if (view2 != null) {
                        // Only mode 2 defers its unselect work, posting it to the tab's view.
                        view2.post(new DeferredAction(tab, 2));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
