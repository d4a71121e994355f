package com.jalmezo.plugin.task.viewmodel

import androidx.lifecycle.Observer
import com.melvitix.tools.bean.Bean
import u8.BeanCallback

/**
 * Type 0 delivers ticket detail, 1 consume bills; any other type delivers exchange-ticket results.
 */
class TicketObserver(
    private val viewModel: HistoryViewModel,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        val it = value as Bean
        when (type) {
            0 -> {
                (viewModel.view as BeanCallback).onTicketDetail(it)
            }

            1 -> {
                (viewModel.view as BeanCallback).onConsumeBills(it)
            }

            else -> {
                (viewModel.view as BeanCallback).onExchangeTicket(it)
            }
        }
    }

}
