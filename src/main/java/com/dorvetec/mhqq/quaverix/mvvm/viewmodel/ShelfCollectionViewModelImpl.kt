/*
 * Manages the shelf's collection list. It fetches followed works page by page and removes the
 * selected ones. Each result goes to a private live data, and the observers registered in init
 * update the fragment directly. Requests run through launcher: on success the response bean is
 * posted, and on failure the error goes straight to the fragment's onFail. Both observers cast
 * view to ShelfCollectFragment, so any other view type throws ClassCastException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.CollectViewModel
import app.user.contract.LikeAndUrgeModel
import app.user.contract.ShelfCollectView
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.NotificationToast
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.ShelfModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ShelfCollectFragment
import session.UserSession

class ShelfCollectionViewModelImpl : BaseViewModel<ShelfCollectView, LikeAndUrgeModel>(),
    CollectViewModel {
    private val unfollowList by lazy { BaseLiveData<Bean<String>>() }
    private val getFollows by lazy { BaseLiveData<Bean<Page>>() }
    override fun init(): ShelfModel {
        val model = ShelfModel()
        // On a 200 reply, every adapter row whose checkedFlags entry is true is deleted. Any other
        // code leaves the rows, edit mode and likeLoader untouched.
        observe(unfollowList) { bean ->
            (view as ShelfCollectFragment).let {
                if (bean.code == 200) {
                    val adapter = it.collectAdapter
                    val flags = adapter.checkedFlags
                    // Walk backwards so removing an item keeps the remaining indices valid
                    for (i in flags.size - 1 downTo 0) {
                        if (flags[i]) adapter.del(i)
                    }
                    it.updateCheckState()
                    it.checkEmptyState()
                    NotificationToast.show(it.activity, it.getString(R.string.success))
                    // Leaves edit mode once the last row is gone. For example, deleting 3 checked
                    // rows out of 3 leaves itemCount at 0.
                    if (it.collectAdapter.itemCount == 0) it.setEditMode(false)
                    it.likeLoader?.let { it() }
                }
            }
        }
        observe(getFollows) { bean ->
            (view as ShelfCollectFragment).let {
                if (bean.code == 200) {
                    val data = bean.data?.list
                    if (!data.isNullOrEmpty()) {
                        // Page 1 starts a new list and caches it under the fragment class name
                        // plus cacheSuffix, while later pages are appended. The adapter always
                        // receives the whole accumulated list, for example 20 rows after page 1
                        // and 40 after page 2.
                        if (it.pageNum == 1) {
                            it.savedComics = mutableListOf()
                            it.savedComics?.addAll(data)
                            SharedPreferencesUtils.put(ShelfCollectFragment::class.java.name + UserSession.cacheSuffix, it.savedComics)
                        } else {
                            it.savedComics?.addAll(data)
                        }
                        it.savedComics?.apply {
                            it.collectAdapter.set(this)
                        }
                    } else {
                        // An empty first page clears the adapter and the cache, while an empty
                        // later page changes nothing and keeps the earlier pages shown.
                        if (it.pageNum == 1) {
                            it.collectAdapter.clear()
                            SharedPreferencesUtils.remove(ShelfCollectFragment::class.java.name + UserSession.cacheSuffix)
                        }
                    }
                }
                // These run for any response code, so the empty-state check and pageLoader fire
                // after every successful request.
                it.checkEmptyState()
                it.pageLoader?.let { it() }
            }
        }
        return model
    }

    override fun getFollows(orderType: Int, page: Int, limit: Int) {
        launcher {
            model.getFollows(orderType, page, limit)
        }.apply {
            // The qualified name refers to the getFollows live data property, not this method of
            // the same name.
            success { this@ShelfCollectionViewModelImpl.getFollows.post(it) }
            fail { (this@ShelfCollectionViewModelImpl.view as ShelfCollectFragment).onFail(it) }
        }.launch()
    }

    override fun unfollowList(wordIds: String) {
        launcher {
            model.unfollowList(wordIds)
        }.apply {
            success { this@ShelfCollectionViewModelImpl.unfollowList.post(it) }
            fail { (this@ShelfCollectionViewModelImpl.view as ShelfCollectFragment).onFail(it) }
        }.launch()
    }

}
