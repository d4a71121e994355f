/*
 * Shows one comic page image in its row. It gives the root view the current config and calls its
 * reset. When the page is not null, it sets the root's dimension ratio from the image's width and
 * height, then passes the root and the image to the config's optional onImageLoad callback.
 */
package com.melvitix.reader.lib.comic.model

import android.content.Context
import android.view.View
import com.melvitix.reader.R
import com.melvitix.reader.databinding.ModelComicImageBinding
import com.melvitix.reader.lib.comic.ComicConfig
import com.melvitix.reader.lib.comic.bean.ComicPage

class ComicImageModel(page: ComicPage) : ComicModel<ModelComicImageBinding>(page) {

    override fun getViewType() = R.layout.model_comic_image

    override fun onBind(view: View): ModelComicImageBinding {
        return ModelComicImageBinding.bind(view)
    }

    override fun onShow(
        context: Context,
        binding: ModelComicImageBinding,
        item: ComicPage?,
        position: Int,
        config: ComicConfig
    ) {
        binding.root.config = config
        binding.root.reset()
        item?.let {
            binding.root.setDimensionRatio(it.image.width, it.image.height)
            config.onImageLoad?.invoke(binding.root, it.image)
        }
    }
}
