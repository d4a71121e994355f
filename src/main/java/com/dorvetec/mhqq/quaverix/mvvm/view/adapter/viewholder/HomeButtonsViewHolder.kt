/*
 * Shows the home screen's row of shortcut buttons in a RecyclerView that is itself the item's root
 * view. Titles and icons are built as two parallel lists, and the new-books entry is inserted into
 * both at the same index. Each pair becomes a HomeButtonBean shown by a HomeItemAdapter, in a grid
 * with one column per button.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.local.HomeButtonBean
import databinding.HomeButtonsBinding
import app.home.HomeItemAdapter
import app.home.HomeItemClickHandler
import session.LoginUtils
import com.dorvetec.mhqq.quaverix.R
class HomeButtonsViewHolder(data: Any?) : BaseMultipleModel<ViewBinding, Any>(data) {


    var layout = 0

    override fun getViewType(): Int {
        return layout
    }

    override fun onBindViewBinding(rootView: View): ViewBinding {
        val recyclerView = rootView as RecyclerView

        return HomeButtonsBinding(recyclerView, recyclerView)
    }

    override fun onShow(context: Context, viewBinding: ViewBinding, obj: Any?, position: Int) {
        val binding = viewBinding as HomeButtonsBinding
        val titles = arrayListOf(
            context.getString(R.string.classification),
            context.getString(R.string.ranking_list),
            context.getString(R.string.vip_title),
            context.getString(R.string.gold_coin)
        )

        val icons = arrayListOf(R.mipmap.icon_home_sort, R.mipmap.icon_home_leaderboard, R.mipmap.icon_home_vip, R.mipmap.icon_home_gold)

        // When logged in, new books goes second: classification, new books, ranking, vip, gold
        // coin. Otherwise it is appended after gold coin at index 4.
        val pos = if (LoginUtils.isLoggedIn()) 1 else 4
        titles.add(pos, context.getString(R.string.new_books))
        icons.add(pos, R.mipmap.icon_home_book)

        val buttons = ArrayList<HomeButtonBean>()

        for (i in titles.indices) {
            val title = titles[i]
            val icon = icons[i]
            buttons.add(HomeButtonBean(title, icon))
        }

        val adapter = HomeItemAdapter(context, 6, false)
        // The span count equals the button count, five here, so all buttons sit in a single row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, titles.size)
        binding.recyclerView.adapter = adapter
        adapter.set(buttons)
        adapter.onItemClick = HomeItemClickHandler(9)
    }
}
