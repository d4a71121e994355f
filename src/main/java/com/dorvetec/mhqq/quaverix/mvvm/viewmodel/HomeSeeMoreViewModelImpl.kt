/*
 * Fetches one page of banner entries for a see-more list and puts them into a SeeMoreActivity.
 * getMoreList requests the page through the model and posts a successful response to
 * getRecommendList. The observer registered in init then updates the activity: a first page resets
 * the screen, and later pages are appended to its adapter.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.quaverix.mvvm.view.activity.SeeMoreActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerStretchViewHolder
import app.user.contract.ComicCategoryApi
import app.user.contract.MoreListSource
import app.user.contract.SeeMoreView

class HomeSeeMoreViewModelImpl :
    BaseViewModel<SeeMoreView, ComicCategoryApi>(),
    MoreListSource {
    /**
     * Connects getMoreList to the observer in init; only successful responses are posted here.
     */
    private var getRecommendList = BaseLiveData<Bean<List<BannerInfo>>>()

    override fun getMoreList(id: String, page: Int, limit: Int, gender: Int) {
        launcher {
            model.getMoreList(id, page, limit, gender)
        }.success {
            getRecommendList.post(it)
        }.fail {
            // errors are ignored
        }.launch()
    }

    override fun init() : HomeModel{
        val model = HomeModel()
        observe(getRecommendList) {
            val activity = view as SeeMoreActivity
            val adapter=activity.adapter
            // A non-200 code or null data leaves the activity untouched.
            if (it.code==200) it.data?.let {
                activity.moreList=it
                if (activity.page==1){
                    activity.items.clear()
                    activity.reset()
                    // The key is built from the runtime class name of the list, not from the id
                    // that was requested.
                    SharedPreferencesUtils.put("${it.javaClass.name}comicList", activity.moreList)

                }else{
                    val typeAllItems1 = it.map {
                        BannerStretchViewHolder(it)
                    }
                    // Inserting at itemCount-1 keeps the adapter's final item last; for example,
                    // with 11 items the new rows go in at index 10.
                    adapter.add(  adapter.itemCount-1,typeAllItems1)
                }

            }
        }
        return model
    }
}
