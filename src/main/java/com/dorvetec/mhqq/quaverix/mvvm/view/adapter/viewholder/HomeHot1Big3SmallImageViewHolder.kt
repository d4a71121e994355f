/*
 * Binds a home hot module shown as one large cover followed by a small grid of up to three more
 * items. show turns the module's content into BannerInfo objects and uses the first one for the
 * cover, title and description. It gives the next ones to a HomeHotGridAdapter. Taps on the cover
 * or on a grid item log the module label and go through SkipUtil.skip. The more link instead opens
 * SeeMoreActivity with the module's label and id.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import com.google.gson.Gson
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHot1Big3SmallImageBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHot
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.SeeMoreActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HomeHotGridAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

//大图，三列图
class HomeHot1Big3SmallImageViewHolder(data: HomeHot.HomeHotModule?) :
    BaseMultipleViewHolder<ItemHomeHot1Big3SmallImageBinding, HomeHot.HomeHotModule?>(data) {

    override var layout: Int = R.layout.item_home_hot_1_big_3_small_image

    override fun setViewBinding(view: View): ItemHomeHot1Big3SmallImageBinding {
        return ItemHomeHot1Big3SmallImageBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeHot1Big3SmallImageBinding,
        data: HomeHot.HomeHotModule?,
        position: Int
    ) {
        // With no module, nothing is bound.
        if (data == null) {
            return
        }

        // Going through a JSON tree lets content of any shape be mapped into BannerInfo fields. If
        // that mapping throws, show returns and leaves the views unbound.
        val beans: List<BannerInfo> = try {
            Gson().fromJson(Gson().toJsonTree(data.content), Array<BannerInfo>::class.java).toList()
        } catch (e: Exception) {
            return
        }

        // This check runs before beans[0], so an empty module returns instead of throwing
        // IndexOutOfBoundsException.
        if (data.content.isEmpty()) return

        val bean = beans[0]

        binding.tvTitle.text = data.label
        // The cover uses the bean's own ratio string and falls back to a fixed one when ratio is
        // null.
        val params = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = bean.ratio ?: "w,345:194"
        binding.ivCover.layoutParams = params
        val ivCover = binding.ivCover
        Coil.imageLoader(ivCover.context).enqueue(
            ImageRequest.Builder(ivCover.context)
                .data(bean.thumb)
                .target(ivCover)
                .placeholder(R.mipmap.image_placeholder)
                .error(R.mipmap.image_placeholder)
                .build()
        )
        binding.tvMainComicName.text = bean.title
        binding.tvMainComicDesc.text = bean.desc
        binding.ivCover.setOnClickListener {
            ViewUtils.delay(it, 500)
            VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
            SkipUtil.skip(bean, "homePage")
        }
        binding.tvMore.setOnClickListener {
            ViewUtils.delay(it, 500)
            VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
            // id is passed as a string, so the receiving screen gets its toString form.
            val bundle = Bundle().apply {
                putString("title", data.label)
                putString("id", data.id.toString())
            }
            ActivityUtils.currentActivity?.let { activity ->
                activity.startActivity(
                    Intent(
                        activity,
                        SeeMoreActivity::class.java
                    ).apply {
                        putExtras(bundle)
                    })
            }
        }
        // A new grid adapter is created for each bind.
        val adapter = HomeHotGridAdapter(context, false, true)
        binding.rv.adapter = adapter
        adapter.setOnItemClick { view, binding1, item, position1 ->
            VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
            SkipUtil.skip(item, "homePage")
        }

        // Items after the first go to the grid, capped at three. With 5 beans the grid gets
        // indices 1 to 3, with 3 beans it gets indices 1 and 2, and with one bean it gets an empty
        // list.
        if (beans.size > 3) {
            adapter.set(beans.subList(1, 4))
        } else {
            adapter.set(beans.subList(1, beans.size))
        }

    }
}
