/*
 * Callbacks for SettingActivity, chosen by kind. Kind 0 takes the auto-buy switch state and sends
 * it to AutoBuyViewModel. Any other kind takes a Bean that carries UserInfo and redraws the
 * profile when the new data differs from the stored data.
 */
package com.quaverix.mvvm.view.activity;

import com.melvitix.tools.bean.Bean;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.user.contract.AutoBuyViewModel;

public final class SettingActivityFunction implements Function1 {
    public final int kind;
    public final SettingActivity activity;

    public SettingActivityFunction(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Unboxing throws if obj is null; true is sent as "1" and false as "0".
                boolean checked = (Boolean) obj;
                SettingActivity settingActivity = activity;
                // If no user info has been loaded, the switch change is not sent.
                if (settingActivity.userInfo != null) {
                    ((AutoBuyViewModel) settingActivity.autoBuyViewModel.getValue()).autoBuy(checked ? "1" : "0");
                }
                return Unit.INSTANCE;
            }
            default: {
                Bean bean = (Bean) obj;
                SettingActivity settingActivity = activity;
                UserInfo userInfo = settingActivity.userInfo;
                if (userInfo != null) {
                    // isEqual decides whether the screen is redrawn, so equal data skips
                    // showUserInfo.
                    if (!userInfo.isEqual((UserInfo) bean.getData())) {
                        settingActivity.userInfo = (UserInfo) bean.getData();
                        settingActivity.showUserInfo();
                    }
                } else if ((UserInfo) bean.getData() != null) {
                    settingActivity.userInfo = (UserInfo) bean.getData();
                    settingActivity.showUserInfo();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
