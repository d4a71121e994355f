/*
 * Displays comic updates in a grid-like list where each row holds three updates, with an optional
 * header row above them. The header exists while either prevVisible or nextVisible is true, and
 * headerOffset shifts every row position by one while it does. setHeaderState keeps the header in
 * sync and sends RecyclerView the matching insert, remove or change notice. onCreateViewHolder
 * looks up every required child view by id and throws naming the first one it can't find.
 * onBindViewHolder maps each row position back to three consecutive indices in updates.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeUpdateCallback
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.LazyValueProvider
import databinding.GroupedDetailBinding
import databinding.SwitchableRootBinding
import v8.DragFloatBinding
import com.dorvetec.mhqq.quaverix.R

/**
 * chapterNumber turns an update into the text placed into the update_to_chapter format string for
 * each cell.
 */
class ComicUpdateAdapter(
    val chapterNumber: (ComicUpdate) -> String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These two flags control both the header arrows' visibility and, together, whether row 0 is a
     * header at all.
     */
    var prevVisible = false
    var nextVisible = false

    val isHeaderVisible: Boolean
        get() = prevVisible || nextVisible

    /**
     * The first check returns early when nothing changes. Otherwise at least one flag differs from
     * before. So when the header was hidden (both false), at least one new flag is true, and the
     * final else can only mean hidden to shown.
     */
    fun setHeaderState(previous: Boolean, next: Boolean) {
        if (prevVisible == previous && nextVisible == next) {
            return
        }
        val wasVisible = isHeaderVisible
        prevVisible = previous
        nextVisible = next
        if (wasVisible && isHeaderVisible) {
            // Header stays in place, so only its arrows need redrawing.
            notifyItemChanged(0)
        } else if (wasVisible) {
            notifyItemRemoved(0)
        } else {
            notifyItemInserted(0)
        }
    }

    /**
     * Subtract this from an adapter position to get the row index within updates.
     */
    private val headerOffset: Int
        get() = if (isHeaderVisible) 1 else 0

    /**
     * Assigning a new list sends no notification, so the caller has to notify the adapter itself.
     */
    var updates: List<ComicUpdate> = emptyList()
    @JvmField var listener: HomeUpdateCallback? = null
    @JvmField var secondaryListener: LazyValueProvider? = null

    // Each item row shows up to three updates.
    override fun getItemCount(): Int {
        // Ceiling division by three: 7 updates give (7+2)/3 = 3 rows, 6 give 2, and 0 give 0.
        val groupsAvailable = (updates.size + 2) / 3
        return groupsAvailable + headerOffset
    }

    override fun getItemViewType(position: Int): Int {
        return if (!isHeaderVisible) {
            VIEW_TYPE_ITEM
        } else {
            // With a header, only position 0 is the header; every later position is an update row.
            if (position == 0) {
                VIEW_TYPE_HEADER
            } else {
                VIEW_TYPE_ITEM
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_HEADER) {
            val header = layoutInflater.inflate(R.layout.item_comic_update_header, parent, false)
            // id always holds the view currently being searched for, so the exception names the
            // first one missing.
            var id = R.id.first_layout
            val firstLayout = ViewBindings.findChildViewById<ConstraintLayout>(header, R.id.first_layout)
            if (firstLayout != null) {
                id = R.id.second_layout
                val secondLayout = ViewBindings.findChildViewById<ConstraintLayout>(header, R.id.second_layout)
                if (secondLayout != null) {
                    id = R.id.prev_arrow_image
                    if (ViewBindings.findChildViewById<ImageView>(header, R.id.prev_arrow_image) != null) {
                        id = R.id.next_arrow_image
                        if (ViewBindings.findChildViewById<ImageView>(header, R.id.next_arrow_image) != null) {
                            id = R.id.prev_arrow_text
                            if (ViewBindings.findChildViewById<TextView>(header, R.id.prev_arrow_text) != null) {
                                id = R.id.next_arrow_text
                                if (ViewBindings.findChildViewById<TextView>(header, R.id.next_arrow_text) != null) {
                                    // The arrow images and texts must exist but are not passed to
                                    // the binding; only the root and the two layouts are.
                                    val binding = DragFloatBinding(header as FrameLayout, firstLayout, secondLayout)
                                    return UpdateHeaderViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(id))
        } else {
            val layout = layoutInflater.inflate(R.layout.item_update_group, parent, false)
            // Same lookup pattern as the header: each of the three cell views must exist before
            // the group binding is built.
            var id = R.id.comic_first
            val firstView = ViewBindings.findChildViewById<View>(layout, R.id.comic_first)
            if (firstView != null) {
                val first = GroupedDetailBinding.bind(firstView)
                id = R.id.comic_second
                val secondView = ViewBindings.findChildViewById<View>(layout, R.id.comic_second)
                if (secondView != null) {
                    val second = GroupedDetailBinding.bind(secondView)
                    id = R.id.comic_third
                    val thirdView = ViewBindings.findChildViewById<View>(layout, R.id.comic_third)
                    if (thirdView != null) {
                        val third = GroupedDetailBinding.bind(thirdView)
                        val grouped = SwitchableRootBinding(layout as LinearLayout, first, second, third, 1)
                        return ComicGroupViewHolder(this, grouped)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UpdateHeaderViewHolder) {
            holder.binding.prevArrow.visibility = if (holder.adapter.prevVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.binding.nextArrow.visibility = if (holder.adapter.nextVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Listeners are set again on every bind; the previous arrow gets code 0 and the next
            // arrow code 1.
            holder.binding.prevArrow.setOnClickListener(
                ActionClickListener(
                    holder.adapter,
                    0
                )
            )
            holder.binding.nextArrow.setOnClickListener(
                ActionClickListener(
                    holder.adapter,
                    1
                )
            )

        } else if (holder is ComicGroupViewHolder) {
            // Row start index, e.g. position 2 with a header gives (2-1)*3 = 3, so the cells show
            // updates 3, 4 and 5.
            val index = (position - headerOffset) * 3
            val adapter = holder.adapter
            holder.bindings.forEachIndexed { column, child ->
                val target = column + index
                // getOrNull yields null past the end, which fills the last row: with 7 updates,
                // row 2 covers 6, 7 and 8, so only index 6 exists.
                val comic = adapter.updates.getOrNull(target)
                val root = child.root
                // INVISIBLE rather than GONE keeps empty cells taking space, so partial rows keep
                // their column layout.
                root.visibility = if (comic == null) View.INVISIBLE else View.VISIBLE
                if (comic == null) {
                    // A recycled cell can still hold an older click listener, so it is cleared
                    // when the cell has no update.
                    root.setOnClickListener(null)
                } else {
                    child.ivCover.load(comic.image)
                    child.textB.text = comic.name
                    child.textA.text = root.context.getString(R.string.update_to_chapter)
                        .format(adapter.chapterNumber(comic))
                    // Only the value 1 shows the textC badge; any other value hides it.
                    child.textC.visibility = if (comic.isNew == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // target is the absolute index into updates, not the position in the row.
                    root.setOnClickListener(ComicClickListener(adapter, comic, target))
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
