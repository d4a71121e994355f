/*
 * Requests the new-user gift through the model and, on a 200 response, shows a gift dialog when
 * data is present. It then updates the main screen's shortcuts, stores a received flag and asks
 * the user view model to refresh. As in the logout flow, success is posted into a private
 * live-data field and consumed by the observer registered in init(), and failures change nothing
 * on screen.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.TaskModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.NewUserGift
import com.quaverix.mvvm.view.activity.MainActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import app.user.contract.NewUserGiftModel
import app.user.contract.NewUserGiftService
import app.user.contract.NewUserGiftView
import app.user.contract.UserViewModel

class NewUserGiftViewModelImpl : BaseViewModel<NewUserGiftView, NewUserGiftModel>(), NewUserGiftService {

    /**
     * Hands the gift response from postNewUserGift to handleNewUserGift.
     */
    private val gift = BaseLiveData<Bean<NewUserGift>>()

    //加载新用户礼物
    override fun getNewUserGift() {
        launcher { model.getNewUserGift() }.success { postNewUserGift(this, it) }.fail { onNewUserGiftFailure(this, it) }.launch()
    }

    override fun init(): TaskModel {
        val model = TaskModel()
        observe(gift) { handleNewUserGift(this, it) }
        return model
    }

    /**
     * 处理加载到的新用户礼物
     */
    fun handleNewUserGift(impl: NewUserGiftViewModelImpl, it: Bean<NewUserGift>) {
        // Requires the attached view to be a MainActivity, which also supplies the fragment
        // manager, shortcuts and user service used below.
        val activity: MainActivity = impl.view as MainActivity
        it.let {
            if (it.code == 200) {
                // Only the page-show report and the dialog depend on non-null data. The shortcut
                // update, the stored flag and the user refresh run for every 200 response, even
                // one with no gift.
                it.data?.let {
                    VolcanoUtils.pageShow("extDayGoldDeliveryShow", "getPopShow")
                    // The dialog's callback is empty, so closing the dialog triggers nothing
                    // further here.
                    DialogHelper.showNewUserGiftDialog(it) { }.showNow(activity.supportFragmentManager)
                }
                activity.updateShortcuts(false)
                SharedPreferencesUtils.put("newUserGiftHasBeenReceived", true)
                (activity.userService.value as UserViewModel).refreshUser()
            }
        }
    }

    fun postNewUserGift(impl: NewUserGiftViewModelImpl, it: Bean<NewUserGift>) {
        impl.gift.post(it)
    }

    /**
     * Failures produce no dialog, no stored flag and no refresh.
     */
    fun onNewUserGiftFailure(impl: NewUserGiftViewModelImpl, it: Throwable) {
        //失败时不做处理
        impl.view as MainActivity
    }
}
