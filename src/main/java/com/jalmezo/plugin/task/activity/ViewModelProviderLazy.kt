/*
 * Supplies a view model for TicketDetailActivity as a no-argument function that can serve as a
 * lazy initializer. Selector 0 gives HistoryViewModel and any other value gives TaskViewModelImpl.
 * Both come from the activity's own ViewModelStore and default factory.
 */
package com.jalmezo.plugin.task.activity

import androidx.lifecycle.ViewModelProvider
import com.jalmezo.plugin.task.viewmodel.HistoryViewModel
import com.jalmezo.plugin.task.viewmodel.TaskViewModelImpl

class ViewModelProviderLazy(private val activity: TicketDetailActivity, private val selector:Int): () -> Any {
    override operator fun invoke():Any {
        when(selector){
            0->{
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                // ViewModelProvider returns the stored instance if one already exists. Even so,
                // build(activity) runs on every invoke, including on an existing instance.
                return ViewModelProvider(viewModelStore, factory)[HistoryViewModel::class.java].apply {
                    build(activity)
                }
            }
            else->{
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                return ViewModelProvider(viewModelStore, factory)[TaskViewModelImpl::class.java].apply {
                    build(activity)
                }
            }
        }
    }
}
