/*
 * Declares three account actions, the auto-buy setting, logout and feedback. Each has a view model
 * call with no result and a MyModel suspend call returning Flow<Bean<Any>>. Each view callback
 * takes that untyped Bean and has an empty onFail default.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import kotlinx.coroutines.flow.Flow

interface MyContract {
    interface MyAutoBuyView{

        fun autoBuy(bean: Bean<Any>)

        fun onFail(e: Throwable) {}
    }

    interface MyAutoBuyViewModel{

        /**
         * The auto-buy setting is passed as a String, not a Boolean.
         */
        fun autoBuy(autoBuy: String)

    }

    interface MyLogoutView{

        fun logout(bean: Bean<Any>)

        fun onFail(e: Throwable) {}
    }

    interface MyLogoutViewModel{

        fun logout()

    }

    interface MyFeedbackView{

        fun feedback(bean: Bean<Any>)

        fun onFail(e: Throwable) {}
    }

    interface MyFeedbackViewModel{

        fun feedback(content: String,email: String)

    }

    interface MyModel{

        suspend fun autoBuy(autoBuy: String): Flow<Bean<Any>>


        suspend fun logout(): Flow<Bean<Any>>


        suspend fun feedback(content: String,email: String): Flow<Bean<Any>>

    }
}
