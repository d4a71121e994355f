/*
 * Fetches the liked-comics list through ComicModel and reports it to the attached view: successful
 * results are posted to the like LiveData, whose observer forwards them to view.onResult, while
 * failures go straight to view.onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.BeanCallback
import app.user.contract.ComicLikeModel
import app.user.contract.LikeRepository
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ComicModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic

class ComicLikeViewModelImpl : BaseViewModel<BeanCallback, ComicLikeModel>(), LikeRepository {

    private var like = BaseLiveData<Bean<List<Comic>>>()

    override fun getLikeList() {
        launcher {
            model.getLikeList()
        }.success {
            like.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    override fun init(): ComicModel {
        val model = ComicModel()
        // The observer is registered while the model is created, so each later post reaches the
        // view.
        observe(like) {
            view.onResult(it)
        }
        return model
    }
}
