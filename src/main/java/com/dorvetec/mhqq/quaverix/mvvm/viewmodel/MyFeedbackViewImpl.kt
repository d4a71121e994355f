/*
 * Submits feedback content and an email address through the model. A success is posted into
 * feedback. Its observer, set up in init, treats the view as the FaceBackActivity screen and
 * closes that screen when the request is accepted.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.FaceBackView
import app.user.contract.FeedbackViewModel
import app.user.contract.LogoutModel
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.MyModel
import com.quaverix.mvvm.view.activity.FaceBackActivity

class MyFeedbackViewImpl : BaseViewModel<FaceBackView, LogoutModel>(), FeedbackViewModel {

    private var feedback = BaseLiveData<Bean<Any>>()

    override fun init(): MyModel {
        val model = MyModel()
        // The cast means this view model only works when its view is a FaceBackActivity.
        observe(feedback) { bean ->
            (view as FaceBackActivity).apply {
                // Only code 200 counts as accepted. Any other code leaves the screen open with no
                // message.
                if (bean.code == 200) {
                    toast(getString(R.string.toast_thanks_your_help))
                    finish()
                }
            }
        }
        return model
    }

    override fun feedback(content: String, email: String) {
        launcher { model.feedback(content, email) }
            .success { feedback.post(it) }
            .fail {
                // Failures are not shown on the feedback screen
                (view as FaceBackActivity)
            }
            .launch()
    }
}
