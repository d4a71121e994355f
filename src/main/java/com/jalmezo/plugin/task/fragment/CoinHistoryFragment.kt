/*
 * Shows history entries in a RecyclerView through BillAdapter, or an animated empty view when
 * there are none. init attaches the adapter and calls loadHistory(1) on a HistoryViewModel that
 * was given this fragment through build. Responses that reach onSuccess, which this class has as a
 * BeanCallback, either fill the adapter or show the empty view.
 */
package com.jalmezo.plugin.task.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import binding.CoinHistoryBinding
import callback.BeanCallback
import com.jalmezo.plugin.task.adapte.BillAdapter
import com.jalmezo.plugin.task.viewmodel.HistoryViewModel
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean

class CoinHistoryFragment : BaseFragment<CoinHistoryBinding>(), BeanCallback {
    override val inflate: (LayoutInflater) -> CoinHistoryBinding = CoinHistoryBinding::inflate

    private val adapter by lazy { BillAdapter(requireActivity) }
    /**
     * The view model is created on first access, which is the loadHistory call in init. The
     * provider keys it by class in this fragment's own store.
     */
    private val viewModel by lazy {
        val model = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory
        )[HistoryViewModel::class.java]
        // the view model needs the owning fragment before it is used
        model.build(this)
        model
    }

    override fun init() {
        binding.rv.adapter = adapter
        viewModel.loadHistory(1)
    }

    override fun setListeners() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.lvNo.cancelAnimation()
        } else {
            binding.lvNo.playAnimation()
        }
    }

    override fun onClick(view: View?) {}
    override fun onStart(bean: Bean<*>) {}
    override fun onFail(e: Throwable) {}
    override fun onComplete(bean: Bean<*>) {}

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(bean: Bean<*>) {
        // Any other code leaves the list and the empty view as they were.
        if (bean.code == 200) {
            // Null data and an empty collection both go to the empty view. Non-null data that is
            // not a Collection makes this cast throw.
            if (!(bean.data as Collection<*>?).isNullOrEmpty()) {
                binding.clNo.visibility = View.GONE
                adapter.set(bean.data!! as List<Nothing>)
            } else {
                binding.clNo.visibility = View.VISIBLE
                binding.lvNo.setAnimation("here_nothing.json")
                binding.lvNo.playAnimation()
            }
        }
    }
}
