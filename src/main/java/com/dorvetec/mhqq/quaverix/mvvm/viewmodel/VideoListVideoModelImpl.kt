/*
 * Loads the video list through the model and posts each successful response into a LiveData
 * observed from init, so results are handled on the observer path. For a 200 response the payload
 * string is decoded, the view's empty state is set from whether decoding produced anything, and
 * the decoded text is parsed as a JSON list of strings. Parsed entries are added to the view's
 * items, wrapped as VideoHolder rows in cachedItems and handed to the adapter, then a runnable is
 * posted to the pager. All view access casts to VideoRechargeFragment.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import callbacks.ViewRunnable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.VideoModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VideoInfoBean
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.VideoHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.VideoRechargeFragment
import app.user.contract.VideoListApi
import app.user.contract.VideoListViewModel
import contract.VideoRechargeView
import util.ViewFinder

class VideoListVideoModelImpl : BaseViewModel<VideoRechargeView, VideoListApi>(), VideoListViewModel {

    /**
     * Holds the latest response; handleInitBean runs on each post through the observer registered
     * in init.
     */
    private val videoList = BaseLiveData<Bean<String>>()

    override fun getVideoList() {
        launcher { model.getVideoList() }
            .success(::onVideoListLoaded)
            .fail(::onVideoListError)
            .launch()
    }

    override fun init(): VideoModel {
        return VideoModel().also {
            // The observer is registered while the model is built, so later posts reach
            // handleInitBean.
            observe(videoList) { handleInitBean(it) }
        }
    }

    fun onVideoListLoaded(bean: Bean<String>) {
        videoList.post(bean)
    }

    fun onVideoListError(errorMsg: Throwable) {
        // A failure only shows the reconnect toast; the items and empty state keep their earlier
        // values.
        showDefaultToast((view as VideoRechargeFragment).getString(R.string.reconnect_tips))
    }

    /**
     * Responses with any code other than 200 leave the view untouched.
     */
    fun handleInitBean(it: Bean<String>) {
        (view as VideoRechargeFragment).also { view ->
            if (it.code == 200) {
                // Null data and a null decode both mark the view empty, e.g. data null gives
                // decoded null, so isEmptyData becomes true and the callback gets true.
                it.data?.let { data -> ViewFinder.decode(data) }.also { decoded ->
                    view.isEmptyData = decoded == null
                    view.onEmptyDataChanged?.invoke(decoded == null)
                }.run {
                    // Malformed JSON is logged and becomes null, so no entries are added.
                    val cryptoEntityList: List<String>? = this?.let {
                        try {
                            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    cryptoEntityList.run {
                        val items = view.items
                        val cachedItems = view.cachedItems

                        cryptoEntityList?.run {
                            val cropList = ArrayList<String>()

                            forEach {
                                if (!items.contains(it)) {
                                    cropList.add(it)
                                }
                            }

                            items.addAll(cropList)

                            // A holder is built for each entry newly added to items by this
                            // response.
                            cropList.forEach {
                                cachedItems.add(VideoHolder(VideoInfoBean(it)).apply { layoutId = R.layout.item_video })
                            }
                        }

                        // This also runs when parsing failed, resetting the adapter to the current
                        // cachedItems.
                        view.adapter.set(cachedItems)

                        view.binding.pager.post(ViewRunnable(view, 4))
                    }
                }
            }
        }
    }
}
