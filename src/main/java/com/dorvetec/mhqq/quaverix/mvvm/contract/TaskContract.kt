/*
 * Contract for the new-user gift. The model returns a Flow of Bean, GiftView gets the result or,
 * through an empty-default callback, the error, and GiftViewModel starts the request.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.NewUserGift
import kotlinx.coroutines.flow.Flow

interface TaskContract {

    interface TaskModel {
        suspend fun getNewUserGift(): Flow<Bean<NewUserGift>>
    }

    interface GiftView {
        fun getNewUserGift(bean: Bean<NewUserGift>)

        fun getNewUserGiftFailed(e: Throwable) {}
    }

    interface GiftViewModel {
        fun getNewUserGift()
    }
}
