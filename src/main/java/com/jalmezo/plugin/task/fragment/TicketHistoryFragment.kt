/*
 * Works like the coin history screen, but init requests loadHistory(2) from a HistoryViewModel
 * that was handed this fragment through build. A code-200 reply with entries goes to BillAdapter
 * on rv. A code-200 reply with no entries shows clNo and plays the lvNo animation. onHiddenChanged
 * stops that animation while the fragment is hidden and restarts it when the fragment is shown
 * again.
 */
package com.jalmezo.plugin.task.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import binding.TicketHistoryBinding
import callback.BeanCallback
import com.jalmezo.plugin.task.adapte.BillAdapter
import com.jalmezo.plugin.task.viewmodel.HistoryViewModel
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean

class TicketHistoryFragment : BaseFragment<TicketHistoryBinding>(), BeanCallback {
    override val inflate: (LayoutInflater) -> TicketHistoryBinding = TicketHistoryBinding::inflate

    private val adapter by lazy { BillAdapter(requireActivity) }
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
        // The argument 2 is the only thing that sets this screen's request apart from
        // CoinHistoryFragment, which passes 1.
        viewModel.loadHistory(2)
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
    override fun onComplete(bean: Bean<*>) {}
    override fun onFail(e: Throwable) {}

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(bean: Bean<*>) {
        // Replies with any code other than 200 change nothing on screen.
        if (bean.code == 200) {
            // The cast throws for non-null data that is not a Collection. A null or empty
            // collection falls through to the empty view.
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
