/*
 * Shows the current user's comic reading history in a list, with an edit mode for selecting and
 * deleting entries. `refresh` reads the history from the Room database on the IO dispatcher and
 * hands the list to the adapter on the main thread. It then calls `updateRefreshState`, which asks
 * the view model for the like list when the history has three or fewer entries; that result comes
 * back through `onResult` into the adapter's grid data. Deleting posts event 144, which `onEvent`
 * receives so that `refresh` reloads the list. `allChecked`, `editing` and the adapter's
 * `selectedIds` together hold the selection state.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import androidx.room.s0_2
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.createViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import com.dorvetec.mhqq.quaverix.databinding.FragmentShelfHistoryBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicLikeViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter4
import session.UserSession
import app.user.contract.BeanCallback
import app.user.contract.LikeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShelfHistoryFragment : BaseFragment<FragmentShelfHistoryBinding>(), BeanCallback {
   var refreshCallback: (() -> Unit)? = null
   var loadMoreCallback: (() -> Unit)? = null
   /**
    * Only ever set by `updateCheckIcon`, so it mirrors whether every listed comic is selected.
    */
   private var allChecked = false
   private var editing = false
   override val inflate: (LayoutInflater) -> FragmentShelfHistoryBinding = FragmentShelfHistoryBinding::inflate
   val adapter by lazy { ComicAdapter4() }
   private val viewModel: LikeRepository by lazy { createViewModel<ComicLikeViewModelImpl>(this) }

   override fun onResult(bean: Bean<*>) {
      if (bean.code == 200) {
         @Suppress("UNCHECKED_CAST")
         val data = bean.data as List<Comic>?
         if (data != null) {
            adapter.gridComics = data
            // A full redraw happens only while the history list is short (three or fewer),
            // matching the condition under which `updateRefreshState` requests this data.
            if (adapter.comics.size <= 3) adapter.notifyDataSetChanged()
         }
      }
   }

   override fun init() {
      binding.rvHistory.layoutManager =
         LinearLayoutManager(requireContext)
      binding.rvHistory.adapter = adapter
      refresh()
   }

   override fun onClick(view: View?) {
      when (view?.id) {
         R.id.viewCheckAll -> {
            // The flag is read before the selection is cleared, so a tap toggles: if all were
            // selected, none remain; otherwise every id is added. With an empty list nothing gets
            // added and the icon stays unchecked.
            val allChecked = this.allChecked
            adapter.selectedIds.clear()
            if (!allChecked) adapter.selectedIds.addAll(adapter.comics.map { it.id })
            adapter.notifyItemRangeChanged(0, adapter.comics.size)
            updateCheckIcon()
         }

         R.id.viewDelete -> {
            val dialog = com.melvitix.tools.base.dialog(DialogTitleTwoButtonBinding::inflate)
            dialog.onBinding { dialogBinding ->
               dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
               dialogBinding.tvConfirm.setOnClickListener {
                  // The items to delete are captured inside `deleteChecked` before
                  // `setEditMode(false)` clears `selectedIds`, so this order keeps the chosen
                  // rows.
                  deleteChecked()
                  setEditMode(false)
                  dialog.dismiss()
               }
            }.showNow(requireActivity.supportFragmentManager)
         }
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   override fun onEvent(event: BaseEvent<Any>) {
      when (event.code) {
         // 144 is the code that `deleteChecked` posts. The MAIN thread mode means `refresh` is
         // started from the UI thread.
         102, 107, 113, 144 -> refresh()
      }
   }

   override fun setListeners() {
      binding.viewCheckAll.setOnClickListener(this)
      binding.viewDelete.setOnClickListener(this)
      binding.springLayout.setRefreshEnabled(true).setOnRefresh { refresh() }
      binding.rvHistory.addItemDecoration(object : RecyclerView.ItemDecoration() {
         override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Spacing below each history item
            outRect.bottom = (resources.displayMetrics.density * 10).toInt()
         }
      })
      adapter.onItemClick = { s0_2(21)(it) }
      adapter.onCheckChanged = { updateCheckIcon() }
      adapter.onLikeItemClick = { s0_2(22)(it) }
   }

   fun updateCheckIcon() {
      // An empty list never counts as all checked, even though 0 == 0.
      allChecked = adapter.comics.isNotEmpty() && adapter.selectedIds.size == adapter.comics.size
      if (allChecked) binding.ivCheck.load(R.mipmap.ic_check_selected)
      else {
         binding.tvCheckAll.text = getString(R.string.select_all)
         binding.ivCheck.load(R.mipmap.ic_check_normal)
      }
   }

   fun updateRefreshState() {
      if (this.adapter.comics.size <= 3) viewModel.getLikeList()
      // With 3 items, the like list is fetched and refresh is enabled, but load-more is not;
      // load-more turns on from 4 items.
      binding.springLayout.setRefreshEnabled(adapter.comics.size > 0).setLoadMoreEnabled(adapter.comics.size > 3)
   }

   override fun onFail(e: Throwable) {}

   fun refresh() {
      // The database query runs off the main thread. Adapter and view changes are switched back to
      // Main because views may only be touched on the UI thread.
      lifecycleScope.launch(Dispatchers.IO) {
         val comicHistory = DatabaseManager.DB.comicDao.getComicHistory(UserSession.userId)
         launch(Dispatchers.Main) {
            adapter.comics = comicHistory ?: emptyList()
            // The selection is cleared on every reload, so stale ids from deleted or changed rows
            // cannot remain selected.
            adapter.selectedIds.clear()
            adapter.notifyDataSetChanged()
            refreshCallback?.invoke()
            updateRefreshState()
         }
      }
   }

   private fun deleteChecked() {
      // The list is filtered on the calling thread before the coroutine starts, so later changes
      // to `selectedIds` do not affect what gets deleted.
      val del = adapter.comics.filter { it.id in adapter.selectedIds }
      lifecycleScope.launch(Dispatchers.IO) {
         DatabaseManager.DB.comicDao.deleteList(del)
         EventUtils.post(BaseEvent(144, null))
      }
   }

   fun setEditMode(editMode: Boolean) {
      // Repeating the same mode is a no-op, which avoids redundant layout and adapter updates.
      if (editing == editMode) return
      editing = editMode
      if (editMode) {
         binding.clBottom.visibility = View.VISIBLE
         // Posted because the bottom bar has no measured height until the next layout pass after
         // it becomes visible.
         binding.clBottom.post { binding.springLayout.setPadding(0, 0, 0, binding.clBottom.height) }
      } else {
         binding.springLayout.setPadding(0, 0, 0, 0)
         binding.clBottom.visibility = View.GONE
      }
      // Pull-to-refresh and load-more are disabled while editing, so a reload cannot replace the
      // list under an active selection.
      binding.springLayout.setRefreshEnabled(!editMode).setLoadMoreEnabled(!editMode)
      if (adapter.editMode != editMode) {
         adapter.editMode = editMode
         if (!editMode) adapter.selectedIds.clear()
         adapter.notifyItemRangeChanged(0, adapter.comics.size)
      }
      updateCheckIcon()
   }
}
