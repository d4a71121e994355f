/*
 * Shows a comic's chapters in a three-column grid, using the adapter that ComicDetailLazyProvider
 * returns for index 2 and a FragmentItemAction tap handler.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.melvitix.tools.base.BaseFragment
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.FragmentComicDetailChapterBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ChapterAdapter

class ComicDetailChapterFragment: BaseFragment<FragmentComicDetailChapterBinding>() {

    override val inflate: (LayoutInflater) -> FragmentComicDetailChapterBinding
        get() = FragmentComicDetailChapterBinding::inflate

    /**
     * Built on first access from the provider's result, cast to ChapterAdapter.
     */
    val adapter by lazy {
        ComicDetailLazyProvider(this, 2).invoke() as ChapterAdapter
    }

    var comic: Comic? = null

    override fun init() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = this@ComicDetailChapterFragment.adapter
            // With no item animator, item updates are shown without change animations.
            itemAnimator = null
        }
    }

    override fun onClick(v: View?) {

    }

    override fun setListeners() {
        // A chapter tap opens the reader, or asks a guest to log in for a locked chapter.
        adapter.onItemClick = FragmentItemAction(this, 0)
    }
}
