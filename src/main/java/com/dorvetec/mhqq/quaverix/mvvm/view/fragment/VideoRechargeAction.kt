package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import androidx.lifecycle.ViewModelProvider
import app.user.contract.VideoListViewModel
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.VideoListVideoModelImpl

/**
 * caseIndex 0 (refresh) and 1 (load more) request the video list and return Unit; any other value
 * yields the fragment's VideoListVideoModelImpl.
 */
class VideoRechargeAction(
    val fragment: VideoRechargeFragment,
    val caseIndex: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0, 1 -> {
                (fragment.videoListViewModel as VideoListViewModel).getVideoList()
                Unit
            }
            else -> {
                // Resolve the view model under the provider's default key, then bind it to the fragment
                val provider = ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + VideoListVideoModelImpl::class.java.name,
                    VideoListVideoModelImpl::class.java
                )
                model.build(fragment)
                model
            }
        }
    }
}
