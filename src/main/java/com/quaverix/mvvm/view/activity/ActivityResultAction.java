/*
 * Runs a deferred action for one of two activities, chosen by kind. Kind 0 toggles privacy consent
 * on a LoginThirdActivity, and any other kind handles a PayResult on a WalletActivity. arg holds
 * either the callback or the payment result, so its type must match the kind or the casts throw.
 */
package com.quaverix.mvvm.view.activity;

import com.synovo.pay.bean.PayResult;
import com.melvitix.tools.base.BaseActivity;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.user.contract.UserViewModel;

public final class ActivityResultAction implements Function0 {
    public final int kind;
    public final BaseActivity activity;
    public final Object arg;

    public ActivityResultAction(BaseActivity activity, Object arg, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object arg = this.arg;
        BaseActivity baseActivity = activity;
        switch (i) {
            case 0: {
                LoginThirdActivity loginActivity = (LoginThirdActivity) baseActivity;
                Function0 callback = (Function0) arg;
                // The flag is flipped first, then copied to the checkbox and stored under
                // AGREE_PRIVACY, so the view and the saved value agree.
                loginActivity.agreePrivacy ^= true;
                loginActivity.getBinding().cbAgree.setChecked(loginActivity.agreePrivacy);
                SharedPreferencesUtils.INSTANCE.put("AGREE_PRIVACY", Boolean.valueOf(loginActivity.agreePrivacy));
                // The callback is optional; with a null arg the consent is still toggled and
                // saved.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                WalletActivity walletActivity = (WalletActivity) baseActivity;
                PayResult result = (PayResult) arg;
                // -1 is Activity.RESULT_OK. The user is then refreshed and the server order id is
                // reported as a string.
                walletActivity.setResult(-1);
                ((UserViewModel) walletActivity.userViewModel.getValue()).refreshUser();
                walletActivity.getOrderViewModel().orderResult(String.valueOf(result.getServerOrderId()));
                return Unit.INSTANCE;
            }
        }
    }
}
