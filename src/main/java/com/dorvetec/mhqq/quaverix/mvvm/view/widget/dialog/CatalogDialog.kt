/*
 * Bottom-anchored dialog listing a comic's chapters in a three-column grid, with title, chapter
 * count and serial status above it. The caller sets items, title, mode and checkedPosition before
 * the view is built, since init reads them once to fill the adapter and mark the current chapter.
 * The sort control flips the list and remaps checkedPosition, and the locate control scrolls to
 * the adapter's selected entry.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.home.ClickDispatcher
import com.melvitix.tools.base.BaseDialogFragment
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicChapterFunction2
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ChapterListAdapter
import databinding.DialogCatalogBinding
import kotlin.math.abs

/**
 * 展示漫画目录
 *
 */
class CatalogDialog : BaseDialogFragment<DialogCatalogBinding>() {
    override fun getInflate(): (LayoutInflater) -> DialogCatalogBinding = DialogCatalogBinding::inflate

    //是否连载中 0完结 1连载中
    var mode: Int? = 0

    val catalogAdapter  by lazy {
        ChapterListAdapter(requireActivity)
    }

    //目录列表，外部资源
    var items: List<Any>? = null
    var title: String? = null
    /**
     * Reset to 0 in init because the adapter is refilled in original order each time the view is
     * built.
     */
    private var sortOrder = 0 //排序方式 0正序 1倒序
    var checkedPosition = 0 //当前选中
    var readerHost: ComicChapterFunction2? = null

    override fun init() {
        setWindowAnimations(com.melvitix.tools.R.style.dialog_anim_bottom_up)
        setGravity(Gravity.BOTTOM)

        //初始化目录列表
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity, 3)
        binding.recyclerView.adapter = catalogAdapter
        binding.tvCount.text = String.format(getString(R.string.catalog_dialog_count), items?.size)
        binding.tvTitle.text = title
        if(mode == 1){
            binding.tvStatus.setBackgroundResource(R.drawable.shape_status_earlier)
            binding.tvStatus.text = getString(R.string.serializing)
        } else {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_status)
            binding.tvStatus.text = getString(R.string.finished)
        }
        items?.let { catalogAdapter.set(it) }
        sortOrder = 0
        catalogAdapter.check(checkedPosition)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_locate -> {
                // Skips scrolling when the selected index is outside the adapter's range.
                if (catalogAdapter.selectedIndex in 0 until catalogAdapter.itemCount) {
                    binding.recyclerView.scrollToPosition(catalogAdapter.selectedIndex)
                }
            }
            R.id.v_sort -> {
                if (sortOrder == 0) { //初始排序，正序
                    sortOrder = 1
                    binding.tvSort.text = getString(R.string.read_order)
                    items?.let {
                        // Mirrors the index for the opposite order: with 10 items, position 2
                        // becomes |2 - 9| = 7, and toggling back turns 7 into 2.
                        checkedPosition = abs(checkedPosition - (it.size - 1))
                        val reverseItems = catalogAdapter.getData()
                        // Reverses the adapter's own list in place, so the adapter must then be
                        // told all its data changed.
                        reverseItems.reverse()
                        catalogAdapter.notifyDataSetChanged()
                        catalogAdapter.check(abs(checkedPosition))
                    }
                } else { //逆序
                    sortOrder = 0
                    binding.tvSort.text = getString(R.string.read_reverse_order)
                    items?.let {
                        checkedPosition = abs(checkedPosition - (it.size - 1))
                        // Restores the original order by refilling from items rather than
                        // reversing again.
                        catalogAdapter.set(it)
                        catalogAdapter.check(checkedPosition)
                    }
                }
            }
        }
    }

    override fun setListeners() {
        binding.vSort.setOnClickListener(this)
        binding.ivLocate.setOnClickListener(this)
        catalogAdapter.onItemClick = ClickDispatcher(this, 8)
    }
}
