package com.jalmezo.plugin.task.viewmodel

import androidx.lifecycle.Observer
import com.melvitix.tools.bean.Bean
import callback.BeanCallback

/**
 * Type 0 delivers ticket detail (onComplete), 1 consume bills (onSuccess); any other type delivers
 * exchange-ticket results (onStart).
 */
class TicketObserver(
    private val viewModel: HistoryViewModel,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        val it = value as Bean<*>
        when (type) {
            0 -> {
                (viewModel.view as BeanCallback).onComplete(it)
            }

            1 -> {
                (viewModel.view as BeanCallback).onSuccess(it)
            }

            else -> {
                (viewModel.view as BeanCallback).onStart(it)
            }
        }
    }

}
