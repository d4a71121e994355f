/*
 * Routes a sign-in request's result by type: types 0 and 2 post the Bean to signInList or signIn,
 * while 1 and every other type hand the Throwable to the WelfareActivity view's onFail.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.activity.WelfareActivity
import com.melvitix.tools.bean.Bean

class SignInCallback(
    private val viewModel: SignInViewModelImpl,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // A payload of the wrong kind for its type throws ClassCastException.
        when (type) {
            0 -> {
                val it = p1 as Bean<*>
                viewModel.signInList.post(it)
            }
            1 -> {
                val it = p1 as Throwable
                (viewModel.view as WelfareActivity).onFail(it)
            }
            2 -> {
                val it = p1 as Bean<*>
                viewModel.signIn.post(it)
            }
            else -> {
                val it = p1 as Throwable
                (viewModel.view as WelfareActivity).onFail(it)
            }
        }
    }

}
