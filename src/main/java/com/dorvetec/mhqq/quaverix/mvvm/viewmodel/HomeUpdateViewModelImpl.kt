/*
 * Fetches the latest comic updates and shows them in a HomeUpdateFragment. getUpdateList posts a
 * successful response to updateList. The observer set up in init then replaces the fragment's
 * items and refreshes its adapter. After that, it sets the empty view and the header state from
 * whatever items now hold.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import android.view.View
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeUpdateFragment
import session.LoginUtils
import app.user.contract.ComicCategoryApi
import contract.LikeAndUrgeObserver
import app.user.contract.UpdateListViewModel

class HomeUpdateViewModelImpl : BaseViewModel<LikeAndUrgeObserver, ComicCategoryApi>(),
    UpdateListViewModel {
    private var updateList = BaseLiveData<Bean<List<ComicUpdate>>>()
    override fun getUpdateList() {
        launcher {
            model.getUpdateList()
        }.success {
            updateList.post(it)
        }.fail {
            // errors are ignored
        }.launch()
    }

    override fun init() : HomeModel{
        val model = HomeModel()
        observe(updateList) {
            val activity = view as HomeUpdateFragment
            val items = activity.items
            // A non-200 code or null data keeps the previous items, so the empty view and header
            // below reflect the old list.
            if (it.code==200){
                it.data?.let {
                    items.clear()
                    items.addAll(it)
                    val adapter = activity.adapter
                    // The adapter receives a separate copy, so later edits to items do not change
                    // what it shows until the next assignment.
                    adapter.updates = items.toList()
                    adapter.notifyDataSetChanged()
                }
            }
            // This runs for every response, whether or not it carried data.
            activity.binding.emptyView.visibility =
                if (items.isEmpty()) View.VISIBLE else View.GONE
            if (items.isEmpty()){
                // An empty list turns off both header flags, whatever the VIP or login status.
                activity.adapter.setHeaderState(
                    false,
                    false
                )
            }else{
                activity.adapter.setHeaderState(
                    LoginUtils.isVip(),
                    LoginUtils.isLoggedIn()
                )
            }

        }
        return model
    }
}
