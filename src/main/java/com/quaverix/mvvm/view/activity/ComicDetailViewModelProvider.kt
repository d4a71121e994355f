/*
 * Creates the activity's dependencies by type code. Types 0 and 1 build a new adapter or scroll
 * behavior around activity.activity. Type 2 and any other value fetch an activity-scoped view
 * model and call build on it before returning it.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.behavior.ScrollBehavior
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicDetailsViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ShelfFollowViewModelImpl

class ComicDetailViewModelProvider(
    private val activity: ComicDetailActivity,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                return MainFragmentAdapter(activity.activity)
            }
            1 -> {
                return ScrollBehavior(activity.activity, null)
            }
            2 -> {
                // ViewModelProvider hands back the same instance for this activity while it lives,
                // so repeated invokes run build again on that one instance.
                val viewModel = ViewModelProvider(activity)[ComicDetailsViewModelImpl::class.java]
                viewModel.build(activity)
                return viewModel
            }
            else -> {
                val viewModel = ViewModelProvider(activity)[ShelfFollowViewModelImpl::class.java]
                viewModel.build(activity)
                return viewModel
            }
        }
    }
}
