/*
 * Submits a nickname, sex and sign profile edit through the user model and reacts to the result on
 * the edit screen. editUserInfo launches the request and posts the returned Bean to a live data
 * read by the observer registered in init. Code 200 broadcasts an event, closes
 * SettingEditActivity and shows a success toast. Any other code toasts the server message and
 * keeps the screen open. Both paths cast the view to SettingEditActivity, so this view model is
 * tied to that activity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import com.quaverix.mvvm.view.activity.SettingEditActivity
import contract.UserEditView
import app.user.contract.UserEditCallback
import app.user.contract.UserRepository

class UserEditViewModelImpl : BaseViewModel<UserEditView, UserRepository>(), UserEditCallback {
    /**
     * Carries the raw edit response; its data payload is never read, only code and msg.
     */
    private var editUserInfo: BaseLiveData<Bean<Any>> = BaseLiveData<Bean<Any>>()

    public override fun init(): UserModel {
        val model: UserModel = UserModel()
        observe(this.editUserInfo) { bean ->
            val view: SettingEditActivity = this.view as SettingEditActivity
            if (bean.code == 200) {
                // The screen closes before the success toast, which uses a string read from the
                // activity. Event 111 has the user refreshed with the new profile.
                EventUtils.post(BaseEvent(111, null))
                view.finish()
                showDefaultToast(view.getString(R.string.complete_success))
            } else {
                // The server message is shown as is; for example, a response with code 400 toasts
                // its msg and the activity stays open.
                showDefaultToast(bean.msg)
            }
        }
        return model
    }

    /**
     * All three values are passed to the model unchanged, with no checks here.
     */
    override fun editUserInfo(nickname: String, sex: Int, sign: String) {
        this.launcher { model.editUserInfo(nickname, sex, sign) }
            .success { this.editUserInfo.post(it) }
            .fail {
                // the view does nothing on failure
                this.view as SettingEditActivity
            }
            .launch()
    }
}
