/*
 * Handles the feedback screen's buttons. Mode 0 checks the two text inputs and submits them
 * through the feedback view model, and any other mode closes the screen.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.base.BaseActivity;
import com.melvitix.tools.utils.NotificationToast;
import com.dorvetec.mhqq.quaverix.R;

import app.user.contract.FeedbackViewModel;

public final class FeedbackClickListener implements View.OnClickListener {

    public final int mode;
    public final FaceBackActivity activity;

    public FeedbackClickListener(FaceBackActivity faceBackActivity, int mode) {
        this.mode = mode;
        this.activity = faceBackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                FaceBackActivity faceBackActivity = (FaceBackActivity) baseActivity;
                String content = faceBackActivity.getBinding().firstInput.getText().toString();
                String contact = faceBackActivity.getBinding().secondInput.getText().toString();
                // The content is checked first, and a toast stops the submit when it is shorter
                // than 10 characters, e.g. 9; the contact is only checked after the content
                // passes.
                if (content.length() < 10) {
                    NotificationToast.INSTANCE.show(faceBackActivity.getActivity(), faceBackActivity.getString(R.string.insert_at_least_ten_words));
                    return;
                }
                // The contact needs at least 6 characters; only its length is checked here, not
                // its format.
                if (contact.length() < 6) {
                    NotificationToast.INSTANCE.show(faceBackActivity.getActivity(), faceBackActivity.getString(R.string.please_enter_a_valid_email_account));
                    return;
                }
                ((FeedbackViewModel) faceBackActivity.lazyViewModel.getValue()).feedback(content, contact);
                return;
            default:
                ((FaceBackActivity) baseActivity).finish();
                return;
        }
    }
}
