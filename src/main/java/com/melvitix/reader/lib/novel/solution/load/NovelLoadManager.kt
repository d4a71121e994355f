/*
 * Keeps chapter-edge load placeholders around the pages in the adapter. On a full set, on a
 * prepend or on an append, it adds a fresh load model before the first page or after the last
 * page. It does this only when an earlier or later chapter exists, and copies that edge page's
 * chapter and page fields into the placeholder. An old placeholder on the growing side is disabled
 * and removed. The view is then moved so the reader stays near the spot where that placeholder
 * was. Flip type 6 scrolls with a pixel offset, and other flip types jump to an index.
 */
package com.melvitix.reader.lib.novel.solution.load

import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.adapter.NovelAdapter
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.model.NovelModel
import com.melvitix.reader.lib.novel.view.NovelView

/**
 * Novel Load Manager
 */
class NovelLoadManager(
    private val novelView: NovelView,
    private val loadModel: () -> NovelLoadModel<*>,
    private val callback: (model: NovelLoadModel<*>, chapterPosition: Int) -> Unit
) {

    companion object {
        const val TAG_FIRST = "first"
        const val TAG_LAST = "last"
    }

    val adapter: NovelAdapter get() = novelView.adapter
    val config: NovelConfig get() = novelView.config
    val layoutManager: LinearLayoutManager get() = novelView.layoutManager

    /**
     * Returns the first load model in list order, or null.
     */
    private fun getLoadModel(models: List<NovelModel<*>>): NovelLoadModel<*>? {
        models.forEach { model ->
            if (model is NovelLoadModel<*>) {
                return model
            }
        }
        return null
    }

    /**
     * The copied chapterPosition is what reload later steps by one to choose the chapter to
     * request.
     */
    private fun initModel(model: NovelLoadModel<*>, tag: String, page: NovelPage) {
        model.isEnabled = true
        model.tag = tag
        model.callback = this.callback
        model.page.chapterTitle = page.chapterTitle
        model.page.chapterCount = page.chapterCount
        model.page.chapterPosition = page.chapterPosition
        model.page.pageCount = page.pageCount
        model.page.pagePosition = page.pagePosition
    }

    /**
     * Acts only when the load model visible before the change is on the side being filled, so the
     * view does not jump if the reader scrolled elsewhere.
     */
    private fun setCurrentItem(model: NovelLoadModel<*>?, tag: String, position: Int, offset: Int?) {
        model?.also {
            if (model.tag == tag) {
                when (config.flipType) {
                    6 -> {
                        if (offset != null) {
                            // For TAG_FIRST, position is the last prepended page, so position + 1
                            // is the first old page. The offset pushes that page down below one
                            // page of new content.
                            layoutManager.scrollToPositionWithOffset(if (tag == TAG_FIRST) position + 1 else position, offset)
                        }
                    }
                    else -> novelView.setCurrentItem(position)
                }
            }
        }
    }

    fun onFlipEnd(visibleModels: List<NovelModel<*>>) {
        getLoadModel(visibleModels)?.also { loadModel ->
            loadModel.reload()
        }
    }

    fun onModelAdd(position: Int, models: List<NovelModel<*>>) {

        // This is read before the adapter changes so that setCurrentItem can check what the reader
        // was looking at.
        val loadModel = getLoadModel(novelView.visibleModels)
        val newModels = ArrayList(models)
        var offset: Int? = null
        val itemCount: Int?

        // prepend models
        if (position == 0) {

            // a leading load model is replaced; keep the scroll offset if it was on screen
            (adapter.data.firstOrNull() as? NovelLoadModel<*>)?.also {
                // The offset is kept only if the last visible item is the leading placeholder
                // itself.
                offset = when (val lastVisible = layoutManager.findLastVisibleItemPosition()) {
                    in 0 until adapter.data.size -> if (adapter.data[lastVisible] == it) {
                        config.pageHeight
                    } else {
                        null
                    }
                    else -> null
                }

                // Disabling it turns its notify into a no-op once it leaves the list.
                it.isEnabled = false
                adapter.del(0)

                // After the removal, data[0] is the old first page. The offset becomes page height
                // plus that page's first line space plus its extra line space.
                offset?.also { height ->
                    (adapter.data.firstOrNull() as? NovelModel<*>)?.also { model ->
                        offset = height + (model.page.lines.firstOrNull()?.lineSpace?.toInt() ?: 0) + model.page.lineSpaceExtra.toInt()
                    }
                }
            }

            // With a new leading placeholder at index 0, models.size is the index of the last new
            // page; without one, that index is models.size - 1.
            itemCount = models.firstOrNull()?.let { model ->
                if (model.page.chapterPosition > 0) {
                    this.loadModel().also { loadModel -> initModel(loadModel, TAG_FIRST, model.page) }.also { loadModel -> newModels.add(0, loadModel) }
                    models.size
                } else {
                    models.size - 1
                }
            }

            adapter.add(0, newModels)
            itemCount?.also { setCurrentItem(loadModel, TAG_FIRST, it, offset) }

            // append models
        } else {

            // a trailing load model is replaced; offset 0 if it was on screen
            (adapter.data.lastOrNull() as? NovelLoadModel<*>)?.also {
                // Offset 0 puts the first appended page at the top, but only if the trailing
                // placeholder was the first visible item.
                offset = when (val firstVisible = layoutManager.findFirstVisibleItemPosition()) {
                    in 0 until adapter.data.size -> if (adapter.data[firstVisible] == it) {
                        0
                    } else {
                        null
                    }
                    else -> null
                }

                it.isEnabled = false
                adapter.del(adapter.data.lastIndex)
            }

            itemCount = models.lastOrNull()?.let { model ->
                if (model.page.chapterPosition < model.page.chapterCount - 1) {
                    this.loadModel().also { loadModel -> initModel(loadModel, TAG_LAST, model.page) }.also { loadModel -> newModels.add(loadModel) }
                }
                // This is read after the removal and before the add, so it is the index of the
                // first appended page.
                adapter.itemCount
            }

            // The callback refreshes the item just before the position it reports.
            adapter.add(newModels) { position, _ ->
                adapter.notifyItemChanged(position - 1)
            }
            if (itemCount != null) {
                setCurrentItem(loadModel, TAG_LAST, itemCount, offset)
            }
        }
    }

    fun onModelSet(models: List<NovelModel<*>>, position: Int) {
        // If a leading placeholder is inserted, the target shifts by one: position 2 becomes item
        // 3, which is still the same page.
        var offset = position
        val newModels = ArrayList(models)

        models.firstOrNull().also { model ->
            if (model != null) {
                if (model.page.chapterPosition > 0) {
                    loadModel().also { loadModel -> initModel(loadModel, TAG_FIRST, model.page) }.also { loadModel -> newModels.add(0, loadModel) }
                    offset += 1
                }
            }
        }

        models.lastOrNull().also { model ->
            if (model != null) {
                if (model.page.chapterPosition < model.page.chapterCount - 1) {
                    loadModel().also { loadModel -> initModel(loadModel, TAG_LAST, model.page) }.also { loadModel -> newModels.add(loadModel) }
                }
            }
        }

        adapter.set(newModels) { novelView.setCurrentItem(offset) }
    }
}
