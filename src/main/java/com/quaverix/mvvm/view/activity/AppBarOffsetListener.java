/*
 * Adjusts parts of a screen as a collapsing AppBarLayout scrolls, with the mode choosing which
 * screen and what changes. Mode 0 slides the category screen's top bar and content up by the top
 * bar's height once fully collapsed, and back down otherwise. Mode 1 cross-fades the leaderboard
 * title bar against its header. Any other mode does the same fade on the hot-rank screen and also
 * switches the status bar style at the halfway point. Each branch casts the held activity to its
 * screen type, so the mode and activity given to the constructor must match.
 */
package com.quaverix.mvvm.view.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.base.BaseActivity;
import com.melvitix.tools.utils.StatusBarUtils;

import databinding.CategoryBinding;
import databinding.MainScreenBinding;
import databinding.ReadHotRankBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final BaseActivity activity;
    /**
     * 0 selects CategoryActivity, 1 selects LeaderboardActivity, and every other value selects
     * ReadHotRankActivity.
     */
    public final int mode;

    public AppBarOffsetListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) baseActivity;
                CategoryBinding categoryBinding = categoryActivity.getBinding();
                final int height = categoryBinding.toolbar.getHeight();
                // The app bar can scroll by its height minus the toolbar height, and the offset
                // reaches minus that value when fully collapsed; e.g. a 600 px app bar with a 150
                // px toolbar gives 450, so the branch below runs at offset -450.
                int height2 = appBarLayout.getHeight() - height;
                // Slide the top bars out once the app bar is fully collapsed
                if (Math.abs(verticalOffset) == height2) {
                    // The firstLoad flag makes the slide-out start once per collapse instead of
                    // restarting on every callback made while the bar stays collapsed.
                    if (!categoryActivity.firstLoad) {
                        CategoryBinding categoryBinding2 = categoryActivity.getBinding();
                        CategoryBinding categoryBinding3 = categoryActivity.getBinding();
                        categoryBinding2.topBar.animate().translationY(-categoryBinding3.topBar.getHeight()).start();
                        CategoryBinding categoryBinding4 = categoryActivity.getBinding();
                        CategoryBinding categoryBinding5 = categoryActivity.getBinding();
                        categoryBinding4.contentLayout.animate().translationY(-categoryBinding5.topBar.getHeight()).start();
                        categoryActivity.firstLoad = true;
                        return;
                    }
                    return;
                }
                // Any offset short of full collapse slides both views back and clears the flag, so
                // the next full collapse slides them out again.
                CategoryBinding categoryBinding6 = categoryActivity.getBinding();
                categoryBinding6.contentLayout.animate().translationY(0.0f).start();
                CategoryBinding categoryBinding7 = categoryActivity.getBinding();
                categoryBinding7.topBar.animate().translationY(0.0f).start();
                categoryActivity.firstLoad = false;
                return;
            case 1:
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) baseActivity;
                MainScreenBinding mainScreenBinding = leaderboardActivity.getBinding();
                final int height3 = mainScreenBinding.toolbar.getHeight();
                // Collapse progress between 0 and 1
                final float abs = Math.abs((float) verticalOffset / (appBarLayout.getHeight() - height3));
                MainScreenBinding mainScreenBinding2 = leaderboardActivity.getBinding();
                mainScreenBinding2.titleBar.setAlpha(abs);
                MainScreenBinding mainScreenBinding3 = leaderboardActivity.getBinding();
                // The two alphas always sum to 1, so the title fades in exactly as the header
                // fades out.
                mainScreenBinding3.headerLayout.setAlpha(1 - abs);
                return;
            default:
                ReadHotRankActivity readHotRankActivity = (ReadHotRankActivity) baseActivity;
                ReadHotRankBinding readHotRankBinding = readHotRankActivity.getBinding();
                final int height4 = readHotRankBinding.toolbar.getHeight();
                final float abs2 = Math.abs((float) verticalOffset / (appBarLayout.getHeight() - height4));
                ReadHotRankBinding readHotRankBinding2 = readHotRankActivity.getBinding();
                readHotRankBinding2.titleBar.setAlpha(abs2);
                boolean light = true;
                // Below halfway the flag is false and from halfway on it is true; e.g. progress
                // 0.3 passes false and 0.5 passes true.
                if (abs2 < 0.5d) {
                    light = false;
                }
                StatusBarUtils.INSTANCE.setStatusBarLight(readHotRankActivity, light);
                ReadHotRankBinding readHotRankBinding3 = readHotRankActivity.getBinding();
                readHotRankBinding3.headerLayout.setAlpha(1 - abs2);
                return;
        }
    }
}
