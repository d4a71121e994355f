/*
 * Zero-argument action bound to HomeFragment with two behaviours picked by kind. Kind 0 flips the
 * user's gender between 1 and 2 in session state, the header icon and text, stored preferences and
 * an app event, then turns off the change-gender hint. Any other kind builds a new mutable list of
 * the recommend and update tab titles from string resources.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import com.melvitix.tools.business.VolcanoUtils;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.event.EventUtils;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import kotlin.jvm.functions.Function0;

import session.UserSession;
import com.dorvetec.mhqq.quaverix.R;

public final class GenderToggleAction implements Function0 {
    public final HomeFragment fragment;
    public final int kind;

    @Override
    public final Object invoke() {
        HomeFragment homeFragment;
        switch (this.kind) {
            default: {
                // Recommend comes first, then update; a fresh list is built on each call.
                String[] objectArray = new String[]{this.fragment.getString(R.string.home_tab_recommend), this.fragment.getString(R.string.home_tab_update)};
                return kotlin.collections.CollectionsKt.mutableListOf(objectArray);
            }
            case 0: 
        }
        homeFragment = this.fragment;
        // The in-memory flag is cleared here, and the needShowChangeGenderAnimation preference is
        // set to false at the end.
        homeFragment.showChangeGenderAnimation = false;
        // Only 1 flips to 2; any other value, including 0 or 2, becomes 1. E.g. gender 2 logs
        // maleClick, sets 1 and stores "1".
        if (UserSession.gender == 1) {
            VolcanoUtils.INSTANCE.pageClick("homePageClick", "femaleClick");
            UserSession.gender = 2;
            homeFragment.getBinding().genderIcon.setImageResource(R.mipmap.icon_home_gender_female);
            homeFragment.getBinding().genderText.setText((CharSequence)homeFragment.getString(R.string.home_gender_female));
            SharedPreferencesUtils.INSTANCE.put("gender", "2");
        } else {
            VolcanoUtils.INSTANCE.pageClick("homePageClick", "maleClick");
            UserSession.gender = 1;
            homeFragment.getBinding().genderIcon.setImageResource(R.mipmap.icon_home_gender_male);
            homeFragment.getBinding().genderText.setText((CharSequence)homeFragment.getString(R.string.home_gender_male));
            SharedPreferencesUtils.INSTANCE.put("gender", "1");
        }
        // Event 143 is posted after UserSession.gender has been updated, so handlers that read it
        // see the new value.
        EventUtils.INSTANCE.post(new BaseEvent<>(143, ""));
        homeFragment.hideGenderAnimation();
        // Returns whatever put returns, not Unit.
        return SharedPreferencesUtils.INSTANCE.put("needShowChangeGenderAnimation", Boolean.FALSE);
    }

    public GenderToggleAction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }
}
