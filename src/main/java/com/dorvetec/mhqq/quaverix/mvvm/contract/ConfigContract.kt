/*
 * Loads the app Config through a no-argument view model call and a model Flow; the view's onFail
 * has no default body, so every view must implement it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Config
import kotlinx.coroutines.flow.Flow

interface ConfigContract {
    interface ConfigConfigView {

        fun getConfig(bean: Bean<Config>)

        fun onFail(e: Throwable)

    }

    interface ConfigConfigViewModel {

        fun getConfig()

    }

    interface ConfigModel{

        suspend fun getConfig(): Flow<Bean<Config>>

    }
}
