/*
 * Adapter for hot leaderboard entries whose constructor variant fixes the layout and the binding
 * class. Variant 0 uses the page layout with RecyclerPageBinding; any other value uses the item
 * layout with RecyclerListBinding. Each bound HomeHotLeaderboard gets a new HomeItemAdapter over
 * its comics. Item clicks go to a ClickDispatcher targeting this adapter, with kind 0 for variant
 * 0 and kind 6 otherwise. Both kinds call onMoreClick before opening the banner.
 */
package app.home

import android.content.Context
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotLeaderboard
import databinding.RecyclerListBinding
import databinding.RecyclerPageBinding

class HotLeaderboardAdapter(context: Context, val variant: Int): BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {

    /**
     * ClickDispatcher calls this on every inner item click for both variants; when it is null,
     * that call is skipped.
     */
    var onMoreClick: Function0<Unit>? = null

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewBinding {
        when (variant) {
            0 -> {
                // Inflates with attachToRoot false so the binding receives the item root itself;
                // attach adds it to parent separately.
                val itemView = inflater.inflate(R.layout.hot_leaderboard_group_parent, parent, false)
                if (attach) {
                    parent.addView(itemView)
                }
                return RecyclerPageBinding.bind(itemView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.hot_leaderboard_item, parent, false)
                if (attach) {
                    parent.addView(itemView)
                }
                return RecyclerListBinding.bind(itemView)
            }
        }
    }

    override fun show(viewBinding: ViewBinding, data: Any?, position: Int) {
        when (variant) {
            0 -> {
                val binding = viewBinding as RecyclerPageBinding
                // Null data returns before a new inner adapter is set, leaving the recycler's
                // previous adapter in place.
                val info = data as HomeHotLeaderboard? ?: return
                // A fresh inner adapter is built on every bind; only this variant passes the extra
                // false argument.
                val mAdapter = HomeItemAdapter(context, 0, false)
                binding.recyclerView.adapter = mAdapter
                mAdapter.onItemClick = ClickDispatcher(this, 0)
                mAdapter.set(info.comics)
            }
            else -> {
                val binding = viewBinding as RecyclerListBinding
                val info = data as HomeHotLeaderboard? ?: return
                val mAdapter = HomeItemAdapter(context, 3)
                binding.recyclerView.adapter = mAdapter
                mAdapter.onItemClick = ClickDispatcher(this, 6)
                mAdapter.set(info.comics)
            }
        }
    }

    /**
     * This overload must choose the same binding class as the inflating overload for each variant,
     * because show casts to it.
     */
    override fun setViewBinding(itemView: View): ViewBinding {
        when (variant) {
            0 -> return RecyclerPageBinding.bind(itemView)
            else -> return RecyclerListBinding.bind(itemView)
        }
    }
}
