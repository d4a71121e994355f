/*
 * Routes ticket request results by type to HistoryViewModel. Types 0, 2 and 4 post the Bean to the
 * ticket detail, exchange ticket and consume bills live data. Types 1, 3 and any other type pass
 * the Throwable to the BeanCallback view's onFail.
 */
package com.jalmezo.plugin.task.viewmodel

import com.melvitix.tools.bean.Bean
import callback.BeanCallback

class TicketCallback(
    private val viewModel: HistoryViewModel,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val it = p1 as Bean<*>
                viewModel.ticketDetailLiveData.post(it)
            }

            1 -> {
                val it = p1 as Throwable
                (viewModel.view as BeanCallback).onFail(it)
            }

            2 -> {
                val it = p1 as Bean<*>
                viewModel.exchangeTicketLiveData.post(it)
            }

            3 -> {
                val it = p1 as Throwable
                (viewModel.view as BeanCallback).onFail(it)
            }

            4 -> {
                val it = p1 as Bean<*>
                viewModel.consumeBillsLiveData.post(it)
            }

            else -> {
                // This branch takes type 5 and up and negative types, so an unknown type is
                // treated as a failure.
                val it = p1 as Throwable
                (viewModel.view as BeanCallback).onFail(it)
            }
        }
    }

}
