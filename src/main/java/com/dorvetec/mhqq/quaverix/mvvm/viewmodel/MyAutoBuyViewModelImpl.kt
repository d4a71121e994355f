/*
 * Sends the auto-buy setting to the model. A success is posted into autoBuy, and the observer set
 * up in init passes it to view.autoBuy. A failure goes directly to view.onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.AutoBuyViewModel
import app.user.contract.LogoutModel
import app.user.contract.MyAutoBuyView
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.MyModel

class MyAutoBuyViewModelImpl : BaseViewModel<MyAutoBuyView, LogoutModel>(), AutoBuyViewModel {
    private var autoBuy = BaseLiveData<Bean<Any>>()

    override fun init(): MyModel {
        val model = MyModel()
        observe(autoBuy) { view.autoBuy(it) }
        return model
    }

    override fun autoBuy(autoBuy: String) {
        launcher { model.autoBuy(autoBuy) }
            .success { this@MyAutoBuyViewModelImpl.autoBuy.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

}
