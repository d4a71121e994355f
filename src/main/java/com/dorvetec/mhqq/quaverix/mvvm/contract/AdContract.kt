/*
 * Declares how ads are loaded: the view model takes an id, the model returns a Flow of
 * Bean-wrapped AD lists, and the view receives that list.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD
import kotlinx.coroutines.flow.Flow

interface AdContract {
    interface AdView {

        fun getAD(bean: Bean<List<AD>>)

        fun onFail(e: Throwable){}

    }

    interface AdViewModel {

        fun getAD(id: String)

    }

    interface AdModel{

        suspend fun getAD(id: String): Flow<Bean<List<AD>>>

    }
}
