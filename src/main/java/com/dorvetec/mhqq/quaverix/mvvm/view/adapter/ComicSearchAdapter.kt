/*
 * Shows search results as tagged covers. Each Comic's vThumb is loaded through Coil, and its title
 * shows the first case-insensitive match of keyword highlighted by a span. The describe text goes
 * below the title, and each category becomes a gray tag. Because keyword is read on every bind, it
 * must be set before items are shown or rebound.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.jalmezo.plugin.task.activity.WelfareSpanAction
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import databinding.TaggedCoverBinding
import model.TagItem

class ComicSearchAdapter(context: Context) : BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {

    /**
     * Null means titles are shown without highlighting.
     */
    var keyword: String? = null

    override fun setViewBinding(view: View): ViewBinding {
        return TaggedCoverBinding.bind(view)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attach: Boolean
    ): ViewBinding {
        // R here is the tools library's R, so this layout and the color and drawable below come
        // from that package.
        val view = inflater.inflate(R.layout.item_search_result, parent, false)
        if (attach) {
            parent.addView(view)
        }
        return TaggedCoverBinding.bind(view)
    }

    override fun show(binding: ViewBinding, obj: Any?, position: Int) {
        val v = binding as TaggedCoverBinding
        val item = obj as Comic
        val loader = Coil.imageLoader(v.coverImage.context)
        val request = ImageRequest.Builder(v.coverImage.context).data(item.vThumb)
        // Uses the same image as placeholder and as error image
        loader.enqueue(request.target(v.coverImage).placeholder(R.mipmap.cover_placeholder).error(R.mipmap.cover_placeholder).build())

        // Copied to a local so the null check smart-casts, since a mutable property cannot be
        // smart-cast.
        val keyword = this.keyword
        // The plain title is set first; a keyword match replaces it with the highlighted text.
        v.titleText.text = item.title
        if (keyword != null) {
            item.title?.let {
                val ltext = it.lowercase()
                val lkey = keyword.lowercase()
                // Both strings are lowercased so case is ignored; e.g. title "One Piece" with
                // keyword "PIECE" gives startIndex 4 and endIndex 9. An empty keyword matches at 0
                // and gives an empty range.
                val startIndex = ltext.indexOf(lkey)
                val l = keyword.length
                val endIndex = startIndex + l
                // A missing match gives -1, and the length check keeps indices found in the
                // lowercased copy from running past the original title.
                if (startIndex == -1 || endIndex > it.length) {
                    v.titleText.text = it
                } else {
                    val string = SpanUtils.toSpannableString(it, WelfareSpanAction(startIndex, endIndex, this)::invoke)
                    SpanUtils.load(string, v.titleText)
                }
            }
        }

        v.subtitleText.text = item.describe

        item.categories?.let { categories ->
            val list = ArrayList<TagItem>()
            for (category in categories) {
                val t = TagItem(category)
                t.textColor = ContextCompat.getColor(context, R.color.text_9)
                t.backgroundRes = R.drawable.bg_tag_gray_dedede
                list.add(t)
            }
            v.tagView.setTags(list)
        }

        onClick(v.container, v, item, position)
    }
}
