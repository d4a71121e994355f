/*
 * Binds a module made of one large cover entry and a horizontal row of smaller entries that ends
 * with a "see more" tile. show parses the untyped content into BannerInfo items and fills the
 * cover, name and description from the first one. It appends a copy of the last item flagged
 * isLast and gives the rest of the list to HomeHotHorScrollAdapter. Every tap first records a
 * click keyed by the module label. A flagged tile then opens SeeMoreActivity with the label and
 * id, and any other tap goes through SkipUtil with the "homePage" source.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import com.google.gson.Gson
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotDetailWith4SmallImageBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHot
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.SeeMoreActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HomeHotHorScrollAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

class HomeHotDetail4SmallImageViewHolder(data: HomeHot.HomeHotModule?) :
    BaseMultipleViewHolder<ItemHomeHotDetailWith4SmallImageBinding, HomeHot.HomeHotModule>(data) {
    private var layout = R.layout.item_home_hot_detail_with_4_small_image
    override fun setViewBinding(view: View): ItemHomeHotDetailWith4SmallImageBinding {
        return ItemHomeHotDetailWith4SmallImageBinding.bind(view)
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotDetailWith4SmallImageBinding,
        data: HomeHot.HomeHotModule?,
        position: Int
    ) {
        data?.let {
            val list = mutableListOf<BannerInfo>()
            try {
                @Suppress("UNCHECKED_CAST") val list2 = Gson().toJsonTree(data.content)
                    .let { Gson().fromJson(it, Array<BannerInfo>::class.java).toList() }
                list.addAll(list2)
            } catch (_: Exception) {
                // On a parse failure the method leaves early, so the views keep their previous
                // content.
                return
            }
            // An empty content array also binds nothing; everything below can rely on first() and
            // last() existing.
            if (list.isEmpty()) return
            // Extra copy of the last entry, flagged as last, acts as the "see more" item
            list.add(list.last().copy(isLast = true))
            val first = list.first()
            binding.tvTitle.text = data.label
            binding.ivCover.layoutParams =
                (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The cover takes 150/375 of the screen width less getPx(30f). For example, a
                    // 1080 px screen with getPx(30f) = 90 gives (1080 - 90) * 150 / 375 = 396 px.
                    width =
                        ((ViewUtils.getWidth(context) - SizeUtils.getPx(30f)) * 150 / 375).toInt()
                    // Entries with no ratio fall back to the fixed "w,100:133" ratio string.
                    dimensionRatio = first.ratio ?: "w,100:133"
                }
            val coverView: ImageView = binding.ivCover
            // The placeholder image shows while loading and also stays when the load fails.
            val loader = Coil.imageLoader(coverView.context)
            val request = ImageRequest.Builder(coverView.context)
                .data(first.thumb)
                .target(coverView)
                .placeholder(R.mipmap.image_placeholder)
                .error(R.mipmap.image_placeholder)
                .build()
            loader.enqueue(request)
            binding.tvMainComicName.text = first.title
            binding.tvMainComicDesc.text = first.desc
            ViewUtils.setGroupClickListener(binding.groupMainComic) {
                VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
                SkipUtil.skip(first, "homePage")
            }
            val adapter = HomeHotHorScrollAdapter(context, 4, false)
            binding.rv.adapter = adapter
            // Only the appended copy carries isLast from this code, so that tile, not a real
            // entry, opens SeeMoreActivity.
            adapter.setOnItemClick { _, _, item, _ ->
                VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
                if (item.isLast) {
                    val bundle = Bundle()
                    bundle.putString("title", data.label)
                    // The numeric module id travels as a String extra under "id".
                    bundle.putString("id", data.id.toString())
                    ActivityUtils.getCurrentActivity()?.let { activity ->
                        activity.startActivity(
                            Intent(activity, SeeMoreActivity::class.java)
                                .putExtras(bundle)
                        )
                    }
                } else {
                    SkipUtil.skip(item, "homePage")
                }
            }
            if (list.size > 1)
                // Dropping index 0 keeps the cover entry out of the row. For example, 5 parsed
                // entries become 6 with the copy, and the row shows entries 2 to 5 plus the
                // see-more tile.
                adapter.set(list.subList(1, list.size))
        }
    }
}
