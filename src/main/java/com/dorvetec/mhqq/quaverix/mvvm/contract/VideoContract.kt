/*
 * Contract for the video list. The model's Flow yields a Bean of String for VideoListView, whose
 * onFail takes no error and must be implemented.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import kotlinx.coroutines.flow.Flow

interface VideoContract {

    interface VideoModel {
        suspend fun getVideoList(): Flow<Bean<String>>
    }

    interface VideoListView {
        fun getVideoList(stringBean: Bean<String>)

        fun onFail()
    }

    interface VideoListVideoModel {
        fun getVideoList()
    }
}
