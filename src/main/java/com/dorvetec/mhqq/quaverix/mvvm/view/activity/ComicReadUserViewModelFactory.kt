/*
 * Gets the activity-scoped UserRefreshViewModelImpl and binds it to the reading activity with
 * build before returning it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl

/**
 * 阅读页 - viewModel
 */
class ComicReadUserViewModelFactory(
    private val activity: ComicReadActivity
) : () -> UserRefreshViewModelImpl
{
    override fun invoke(): UserRefreshViewModelImpl
    {
        // ViewModelProvider hands back the same instance for this activity, also across
        // configuration changes.
        val model = ViewModelProvider(activity).get(UserRefreshViewModelImpl::class.java)
        model.build(activity)
        return model
    }
}
