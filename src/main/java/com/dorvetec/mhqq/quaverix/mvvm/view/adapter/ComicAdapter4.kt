/*
 * Shows a mixed list of one row per ComicEntity in comics. While there are three or fewer of
 * those, it adds a title row followed by rows of up to three Comic items from gridComics. When
 * comics is empty, a single placeholder row stands at position 0. getItemCount, getItemViewType
 * and the grid binding share the offset max(comics.size, 1), so they must change together. Comic
 * rows show a selection mark driven by editMode and selectedIds and click through
 * MultiClickListener; grid cells use TaskClickListener.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.jalmezo.plugin.task.TaskClickListener
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.MultiClickListener

import databinding.ComicItemBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.min

class ComicAdapter4 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var comics: List<ComicEntity> = emptyList()
        set(value) {
            field = value
        }
    var gridComics: List<Comic> = emptyList()
        set(value) {
            field = value
        }

    @JvmField var onLikeItemClick: ((Comic) -> Unit)? = null
    @JvmField var onItemClick: ((ComicEntity) -> Unit)? = null
    @JvmField var editMode = false

    /**
     * Holds ComicEntity ids; a row shows remove_blue when its id is in the set and remove
     * otherwise.
     */
    @JvmField val selectedIds = mutableSetOf<Int>()

    @JvmField var onCheckChanged: (() -> Unit)? = null

    // At most three comics: the comic rows, then a title row and the grid rows of three
    override fun getItemCount(): Int {
        // With 2 comics and 7 grid items: size = 2, and (7 + 2) / 3 = 3 grid rows, plus 2 + 1 for
        // the comic and title rows, gives 6. With 4 comics, only the 4 comic rows count. Empty
        // comics counts as size 1, for the placeholder row.
        val size = comics.size.takeIf { it >= 1 } ?: 1
        return if (comics.size <= 3) (gridComics.size + 2) / 3 + (size + 1) else size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 2 comics, positions 0 and 1 are comics, 2 is the title and 3 onward are grid
            // rows; with no comics, 0 is the placeholder and 1 is the title.
            position < comics.size -> 0
            comics.isEmpty() && position == 0 -> 1
            position == (comics.size.takeIf { it >= 1 } ?: 1) -> 2
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> AdapterViewHolder(
                this,
                ComicItemBinding.inflate(inflater, parent, false)
            )
            1 -> UpdateViewHolder(inflater.inflate(R.layout.title_item, parent, false))
            2 -> TitleViewHolder(inflater.inflate(R.layout.tabs_item, parent, false) as TextView)
            else -> TabsViewHolder(this, inflater.inflate(R.layout.tabs_content, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is AdapterViewHolder -> {
                val data = comics[position]

                val binding = holder.binding

                binding.ivSelect.apply {
                    visibility = if (holder.adapter.editMode) View.VISIBLE else View.GONE
                    setImageResource(
                        if (holder.adapter.selectedIds.contains(data.id)) R.drawable.remove_blue
                        else R.drawable.remove
                    )
                }
                binding.ivCover.load(data.cover)
                binding.tvName.text = data.name

                binding.tvUpdateTime.text = binding.root.context.getString(
                    R.string.last_update,
                    data.updateTime?.let {
                        // updateTime is read as epoch milliseconds and shown as day-month-year in
                        // the US locale; null passes an empty string to last_update.
                        SimpleDateFormat("d-M-y", Locale.US)
                            .format(Date(it.toLong()))
                    } ?: ""
                )

                binding.tvChapter.text = data.chapterName.toString()

                binding.clItem.setOnClickListener(
                    MultiClickListener(
                        holder,
                        holder.adapter,
                        data,
                        3
                    )
                )
            }
            is TitleViewHolder -> {
                (holder.titleView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The top margin uses mg_25 when no comics are listed and mg_20 otherwise;
                    // reassigning layoutParams makes the view apply it.
                    topMargin = holder.titleView.resources.getDimensionPixelSize(
                        if (comics.isEmpty()) R.dimen.mg_25 else R.dimen.mg_20
                    )
                    holder.titleView.layoutParams = this
                }
            }
            is TabsViewHolder -> {
                // Maps the grid row position to its first gridComics index: with 2 comics,
                // position 3 gives 0, 4 gives 3 and 5 gives 6.
                val contentIndex =
                    (position - (comics.size.takeIf { it >= 1 } ?: 1) - 1) * 3

                // min keeps the last row in range: with 7 items, index 6 gives subList(6, 7), a
                // single comic.
                val list =
                    gridComics.subList(contentIndex, min(contentIndex + 3, gridComics.size))

                holder.views.forEachIndexed { index, itemBinding ->
                    itemBinding.apply {
                        val item = list.getOrNull(index)

                        // Cells past the end of the list become INVISIBLE, which keeps the
                        // three-cell spacing; their earlier content and listener are left as they
                        // were.
                        root.visibility = if (item == null) View.INVISIBLE else View.VISIBLE

                        if (item != null) {

                            ivCover.apply {
                                (layoutParams as ConstraintLayout.LayoutParams).also {
                                    // Every grid cover is given the ratio 109:145, whatever the
                                    // item.
                                    it.dimensionRatio = "109:145"
                                    layoutParams = it
                                }

                            }.load(item.vThumb) {
                                placeholder(R.drawable.placeholder2)
                                error(R.drawable.placeholder2)
                            }
                            tvTitle.text = item.title
                            // Categories are joined with two spaces; null categories set null
                            // text, which leaves the view empty.
                            tvCategories.text = item.categories?.joinToString("  ")
                            clItem.setOnClickListener(
                                TaskClickListener(
                                    3,
                                    holder.adapter,
                                    item
                                )
                            )
                        }

                    }
                }
            }
        }
    }

}
