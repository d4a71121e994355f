/*
 * Creates WalletActivity dependencies by type code. Types 0, 4 and any unlisted value return
 * activity-scoped view models after calling build on them. Types 2 and 3 return new adapters over
 * wallet.activity. Type 1 asks the presenter for the pay list and returns Unit.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.PayItemAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipRightAdapter2
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl

class WalletViewModelProvider(
    private val wallet: WalletActivity,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any {
        // Branches match by value, not position, so their order does not matter; values such as 5
        // or -1 fall through to the vip-rights view model.
        when (type) {
            0 -> {
                val viewModel = ViewModelProvider(wallet)[UserRefreshViewModelImpl::class.java]
                viewModel.build(wallet)
                return viewModel
            }
            2 -> {
                return PayItemAdapter(wallet.activity)
            }
            4 -> {
                val viewModel = ViewModelProvider(wallet)[PayViewModelImpl::class.java]
                viewModel.build(wallet)
                return viewModel
            }
            3 -> {
                return VipRightAdapter2(wallet.activity)
            }
            1 -> {
                // Type 1 runs only for this side effect with the argument 2; callers get Unit, not
                // a dependency.
                wallet.presenter.getPayList(2)
                return Unit
            }
            else -> {
                val viewModel = ViewModelProvider(wallet)[UserVipRightsViewModelImpl::class.java]
                viewModel.build(wallet)
                return viewModel
            }
        }
    }
}
