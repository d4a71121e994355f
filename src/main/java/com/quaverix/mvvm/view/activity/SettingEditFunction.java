/*
 * Callbacks for SettingEditActivity, chosen by kind. Kind 0 receives a Bean with UserInfo, stores
 * it and fills the name, sex, id number and signature fields; it also sets selectedSex. Any other
 * kind receives a DialogInterface, compares selectedSex with the stored user's sex and passes
 * whether they differ to updateSexChanged.
 */
package com.quaverix.mvvm.view.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.melvitix.tools.bean.Bean;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dorvetec.mhqq.quaverix.R;

public final class SettingEditFunction implements Function1 {
    public final int kind;
    public final SettingEditActivity activity;

    public SettingEditFunction(SettingEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        SettingEditActivity settingEditActivity = activity;
        switch (i) {
            case 0: {
                Bean bean = (Bean) obj;
                UserInfo data = (UserInfo) bean.getData();
                // The field is overwritten even with null, so a null payload clears the stored
                // user for later comparisons.
                settingEditActivity.userInfo = data;
                if (data != null) {
                    // The username is set as both hint and text, so the original name shows again
                    // as the hint if the field is cleared.
                    settingEditActivity.getBinding().etName.setHint(data.getUsername());
                    settingEditActivity.getBinding().etName.setText(String.valueOf(data.getUsername()));
                    TextView tvSex = settingEditActivity.getBinding().tvSex;
                    UserInfo current = settingEditActivity.userInfo;
                    Integer sex;
                    if (current != null) {
                        sex = current.getSex();
                    } else {
                        sex = null;
                    }
                    // Sex 0 shows prefer not to say, sex 1 shows male, and null or any other value
                    // shows female. Example: sex 2 fails both checks and gets the female label.
                    tvSex.setText(sex == null || sex.intValue() != 0
                            ? sex == null || sex.intValue() != 1 ? settingEditActivity.getString(R.string.female)
                            : settingEditActivity.getString(R.string.male) : settingEditActivity.getString(R.string.prefer_not_to_say));
                    settingEditActivity.getBinding().tvIdNumber.setText(String.valueOf(data.getIdnumber()));
                    settingEditActivity.getBinding().etSign.setText(String.valueOf(data.getSign()));
                    // selectedSex starts at the loaded value, so a dialog closed without a choice
                    // compares as unchanged.
                    settingEditActivity.selectedSex = data.getSex();
                }
                return Unit.INSTANCE;
            }
            default: {
                DialogInterface dialog = (DialogInterface) obj;
                UserInfo current = settingEditActivity.userInfo;
                // The flag is true when no user is loaded or the selection differs from the stored
                // sex. Example: stored 1 and selected 2 passes true, while stored 1 and selected 1
                // passes false.
                settingEditActivity.updateSexChanged(!(current != null && settingEditActivity.selectedSex == current.getSex()));
                return Unit.INSTANCE;
            }
        }
    }
}
