/*
 * Fetches the reading rank list and, on a 200 response with a non-empty list, loads it into the
 * ReadHotRankActivity's adapter. Unlike the other view models, the success callback acts on the
 * view directly, and init() only creates the model and registers no observer. Failures leave the
 * screen unchanged.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ReadRankModel
import com.quaverix.mvvm.view.activity.ReadHotRankActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ReadRankAdapter
import app.user.contract.ReadHotRankView
import app.user.contract.ReadRankRepository
import app.user.contract.ReadRankViewModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ReadRankBean

class ReadRankViewModelImpl : BaseViewModel<ReadHotRankView, ReadRankRepository>(), ReadRankViewModel {

    //获取阅读排行
    override fun getReadRank() {
        launcher { model.getReadRank() }.success { applyReadRank(this, it) }
            .fail { onReadRankFailure(this, it) }.launch()
    }

    override fun init(): ReadRankModel {
        return ReadRankModel()
    }

    /**
     * 处理获取到的阅读排行
     */
    fun applyReadRank(impl: ReadRankViewModelImpl, it: Bean<List<ReadRankBean>?>) {
        // Requires a ReadHotRankActivity view, whose adapter receives the list.
        val activity: ReadHotRankActivity = impl.view as ReadHotRankActivity
        it.let {
            if (it.code == 200) {
                it.data?.let {
                    // A non-200 code, null data or an empty list all keep whatever rows the
                    // adapter already shows.
                    if (it.isNotEmpty()) {
                        (activity.adapter.value as ReadRankAdapter).set(it)
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, so the last loaded ranking stays visible.
     */
    fun onReadRankFailure(impl: ReadRankViewModelImpl, it: Throwable) {
        //失败时不做处理
        impl.view as ReadHotRankActivity
    }
}
