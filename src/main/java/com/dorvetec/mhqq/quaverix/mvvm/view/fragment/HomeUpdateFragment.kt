/*
 * Shows a pull-to-refresh list of comic updates for the current user. init wires the refresh
 * layout, list and adapter, observes the user session for the view's lifetime and asks the
 * update-list view model for data; an event with code 148 asks again. setListeners attaches click
 * callbacks to the same lazily built adapter that init installs.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.quaverix.mvvm.view.activity.FunctionObserver
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicUpdateAdapter
import contract.LikeAndUrgeObserver
import app.user.contract.UpdateListViewModel
import com.dorvetec.mhqq.quaverix.databinding.FragmentHomeUpdateBinding
import session.UserSession

class HomeUpdateFragment : BaseFragment<FragmentHomeUpdateBinding>(), LikeAndUrgeObserver {

    val updateViewModel by lazy(HomeUpdateViewModelProvider(this, 0))

    val items = ArrayList<ComicUpdate>()
    /**
     * The adapter is built on the first adapter read, so init and setListeners share one
     * instance.
     */
    private val adapterLazy = lazy(LazyValueProvider(1))

    @JvmField
    var userInfo: UserInfo? = UserSession.user
    @JvmField
    var isVip = (userInfo?.isvip == 13 || userInfo?.isvip == 14 || userInfo?.isvip == 17)

    override val inflate: (LayoutInflater) -> FragmentHomeUpdateBinding = FragmentHomeUpdateBinding::inflate

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.fragmentHomeUpdateRoot)
        binding.refreshLayout.setRefreshEnabled(true).setOnRefresh(HomeUpdateViewModelProvider(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With no item animator, adapter changes redraw rows without the default add, remove or
        // change animations.
        binding.recyclerView.itemAnimator = null
        // Bound to viewLifecycleOwner rather than the fragment, so the observer is removed when
        // the view is destroyed and a recreated view does not stack a second one.
        UserSession.userLiveData.observe(viewLifecycleOwner, FunctionObserver(ResultObserver(this, 3)))
        (this.updateViewModel as UpdateListViewModel).getUpdateList()
        log("******** init")
    }


    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            148 -> {
                (this.updateViewModel as UpdateListViewModel).getUpdateList()
            }
        }
    }


    override fun onClick(v: View) {
    }

    val adapter: ComicUpdateAdapter
        get() = adapterLazy.value as ComicUpdateAdapter

    override fun setListeners() {
        adapter.secondaryListener = LazyValueProvider(0)
        adapter.listener = HomeUpdateCallback(this, 0)
    }
}
