/*
 * A text page item: it binds the model_text layout and reports the page's measured text height, so
 * flip type 6 can shrink the item to fit its text.
 */
package com.melvitix.reader.lib.novel.model

import android.content.Context
import android.view.View
import com.melvitix.reader.R
import com.melvitix.reader.databinding.ModelTextBinding
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.bean.NovelPage

class NovelTextModel(page: NovelPage) : NovelModel<ModelTextBinding>(page) {

    override fun getViewType() = R.layout.model_text

    override val height get() = page.textRealHeight

    override fun onBind(view: View): ModelTextBinding {
        return ModelTextBinding.bind(view)
    }

    override fun onShow(context: Context, binding: ModelTextBinding, page: NovelPage?, position: Int, config: NovelConfig) {
        binding.tv.config = config
        // The config is set before the page; a null page updates only the config.
        page?.also { binding.tv.setPage(it) }
    }
}
