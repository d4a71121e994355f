/*
 * Loads a like list when initialised and shows comics in a three-column grid. The fragment is a
 * BeanCallback, and its onResult fills the adapter with the returned comics.
 * ComicDetailLazyProvider supplies both the repository (index 0) and the adapter (index 1).
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.databinding.FragmentComicDetailInfoBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter6
import app.user.contract.BeanCallback
import app.user.contract.LikeRepository
import app.home.HomeItemClickHandler

class ComicDetailInfoFragment: BaseFragment<FragmentComicDetailInfoBinding>(), BeanCallback {

    override val inflate: (LayoutInflater) -> FragmentComicDetailInfoBinding
        get() = FragmentComicDetailInfoBinding::inflate

    val likeRepository by lazy {
        ComicDetailLazyProvider(this, 0).invoke() as LikeRepository
    }

    val adapter by lazy {
        ComicDetailLazyProvider(this, 1).invoke() as ComicAdapter6
    }

    var comic: Comic? = null

    override fun init() {
        // The like list is requested before the grid gets its adapter; the items are set only
        // through onResult.
        likeRepository.getLikeList()
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = this@ComicDetailInfoFragment.adapter
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onResult(bean: Bean<*>) {
        // Any other code is ignored, and the grid keeps its current items.
        if (bean.code == 200) {
            // This cast is unchecked, and null data leaves the grid unchanged.
            val data = bean.data as List<Comic>?
            if (data != null) {
                adapter.set(data)
            }
        }
    }

    override fun onFail(e: Throwable) {

    }

    override fun setListeners() {
        // Taps on items go to a HomeItemClickHandler built with 11.
        adapter.onItemClick = HomeItemClickHandler(11)
    }
}
