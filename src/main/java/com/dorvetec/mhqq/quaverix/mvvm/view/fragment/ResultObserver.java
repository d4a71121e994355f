/*
 * Observer callback shared by several fragments; kind fixes both the fragment's concrete type and
 * how a new value is handled. Most kinds receive a Bean wrapping UserInfo and react to the current
 * user. Some reload their data on every non-null user, others only when the user differs from the
 * copy they hold. Kind 5 instead takes a Float and scales MyFragment's header background. A
 * fragment of the wrong type for its kind throws ClassCastException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import com.melvitix.tools.base.BaseFragment;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.utils.LogUtilsKt;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import session.LoginUtils;

import session.UserSession;

import app.user.contract.HomeHotViewModel;
import app.user.contract.UpdateListViewModel;
import app.user.contract.VideoListViewModel;

public final class ResultObserver implements Function1<Object, Unit> {
    public final int kind;
    public final BaseFragment fragment;

    @Override
    public final Unit invoke(Object object) {
        switch (this.kind) {
            // Any kind above 6 lands here and handles VideoRechargeFragment.
            default: {
                VideoRechargeFragment videoRechargeFragment = (VideoRechargeFragment)this.fragment;
                Bean bean = (Bean)object;
                UserInfo userInfo = videoRechargeFragment.userInfo;
                UserInfo data = (UserInfo)bean.getData();
                // A held null counts as changed only when the new data is non-null; otherwise
                // isEqual decides. So null followed by null does nothing.
                boolean changed = userInfo != null ? !userInfo.isEqual(data) : data != null;
                if (changed) {
                    // The stored user is replaced only on change, so repeated equal emissions skip
                    // the reload and the visibility updates.
                    videoRechargeFragment.userInfo = (UserInfo)bean.getData();
                    // When logged in, the login layout and button are hidden (8 is GONE) and
                    // videos are fetched. When logged out, both are shown (0 is VISIBLE) and
                    // onLoggedOut is called.
                    if (LoginUtils.isLoggedIn()) {
                        ((VideoListViewModel)videoRechargeFragment.getVideoListViewModel()).getVideoList();
                        videoRechargeFragment.getBinding().loginLayout.setVisibility(8);
                        videoRechargeFragment.getBinding().loginButton.setVisibility(8);
                    } else {
                        videoRechargeFragment.getBinding().loginLayout.setVisibility(0);
                        videoRechargeFragment.getBinding().loginButton.setVisibility(0);
                        videoRechargeFragment.onLoggedOut();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MyFragment myFragment = (MyFragment)this.fragment;
                float floatValue = (Float)object;
                // Only positive values scale the header; 0 or less leaves the last scale in place.
                // E.g. 30 over a 300 px header gives 30/300*10+1 = 2.0.
                if (floatValue > 0.0f) {
                    float scale = floatValue / myFragment.getBinding().headerLayout.getHeight() * 10 + 1;
                    myFragment.getBinding().headerBackground.setScaleX(scale);
                    myFragment.getBinding().headerBackground.setScaleY(scale);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ShelfCollectFragment shelfCollectFragment = (ShelfCollectFragment)this.fragment;
                Bean bean = (Bean)object;
                UserInfo userInfo = shelfCollectFragment.userInfo;
                UserInfo data = (UserInfo)bean.getData();
                // Same change test as the default kind; follows are reloaded only when the user
                // differs.
                if (userInfo != null ? !userInfo.isEqual(data) : data != null) {
                    shelfCollectFragment.userInfo = (UserInfo)bean.getData();
                    shelfCollectFragment.loadFollows();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                HomeVipFragment homeVipFragment = (HomeVipFragment)this.fragment;
                // There is no equality check here: each non-null user triggers a hot data request
                // with 5 and the current gender.
                if ((UserInfo)((Bean)object).getData() != null) {
                    ((HomeHotViewModel)homeVipFragment.getHomeViewModel()).getHomeHotData(5, UserSession.gender);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                HomeUpdateFragment homeUpdateFragment = (HomeUpdateFragment)this.fragment;
                Bean bean = (Bean)object;
                UserInfo userInfo = homeUpdateFragment.userInfo;
                UserInfo data = (UserInfo)bean.getData();
                boolean bl = false;
                boolean changed = userInfo != null ? !userInfo.isEqual(data) : data != null;
                // Unlike the other kinds, the stored user is replaced on every emission, after
                // changed has been computed from the old value.
                homeUpdateFragment.userInfo = (UserInfo)bean.getData();
                UserInfo currentUser = UserSession.user;
                Integer isvip;
                if (currentUser != null) {
                    isvip = currentUser.getIsvip();
                } else {
                    isvip = null;
                }
                // The fragment counts as VIP only for isvip 13, 14 or 17; no user or a null isvip
                // means not VIP.
                if (isvip != null && isvip.intValue() == 13 || isvip != null && isvip.intValue() == 14
                        || isvip != null && isvip.intValue() == 17) {
                    bl = true;
                }
                // The adapter is refreshed only when the VIP flag flips, e.g. from false to true
                // after isvip becomes 14.
                if (homeUpdateFragment.isVip != bl) {
                    homeUpdateFragment.isVip = bl;
                    homeUpdateFragment.getAdapter().notifyDataSetChanged();
                }
                if (changed) {
                    ((UpdateListViewModel)homeUpdateFragment.getUpdateViewModel()).getUpdateList();
                    LogUtilsKt.log("******** observe");
                }
                // The header state is pushed on every emission, even when nothing changed.
                homeUpdateFragment.getAdapter().setHeaderState(LoginUtils.isVip(), LoginUtils.isLoggedIn());
                return Unit.INSTANCE;
            }
            case 2: {
                HomeHotV2Fragment homeHotV2Fragment = (HomeHotV2Fragment)this.fragment;
                // Kinds 2 and 1 also reload on every non-null user without comparing it to a
                // previous one.
                if ((UserInfo)((Bean)object).getData() != null) {
                    homeHotV2Fragment.requestHomeData();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                HomeFreeFragment homeFreeFragment = (HomeFreeFragment)this.fragment;
                if ((UserInfo)((Bean)object).getData() != null) {
                    homeFreeFragment.getPresenter().getHomeFree(UserSession.gender);
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        HomeFragment homeFragment = (HomeFragment)this.fragment;
        UserInfo data = (UserInfo)((Bean)object).getData();
        return Unit.INSTANCE;
    }

    public ResultObserver(BaseFragment baseFragment, int kind) {
        this.fragment = baseFragment;
        this.kind = kind;
    }
}
