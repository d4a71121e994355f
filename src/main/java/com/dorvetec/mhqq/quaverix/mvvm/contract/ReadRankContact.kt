/*
 * Declares read-rank loading: a no-argument view model call, a model Flow of
 * Bean<List<ReadRankBean>>, and a view callback whose onFail defaults to doing nothing.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ReadRankBean
import kotlinx.coroutines.flow.Flow

interface ReadRankContact {

    interface ReadRankView{

        fun getReadRank(bean: Bean<List<ReadRankBean>>)

        fun onFail(e: Throwable){}

    }

    interface ReadRankViewModel{

        fun getReadRank()

    }

    interface ReadRankModel{

        suspend fun getReadRank(): Flow<Bean<List<ReadRankBean>>>

    }

}
