/*
 * Gives binding-based fragments a fixed order. onCreateView inflates the binding and returns its
 * root, then onViewCreated subscribes to the event bus and runs init() followed by setListeners().
 * onDestroyView unsubscribes, so event delivery lasts as long as the view, not the fragment: a
 * fragment whose view is gone, for example on the back stack, receives no events.
 */
package com.melvitix.tools.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment base built on a view binding: the view is the binding that inflate makes; once it
 * exists the fragment registers for events and runs init() then setListeners().
 */
abstract class BaseFragment<B : ViewBinding> : Fragment(), View.OnClickListener {
    lateinit var binding: B

    /**
     * Lets callers check before using binding. The binding is not cleared in onDestroyView, so
     * this stays true after the view is destroyed.
     */
    val isBindingInitialized: Boolean get() = ::binding.isInitialized

    abstract val inflate: (LayoutInflater) -> B

    val requireActivity: FragmentActivity get() = requireActivity()

    val requireContext: Context get() = requireContext()

    abstract fun init()

    abstract fun setListeners()

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent<Any>) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUtils.register(this)
        init()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventUtils.unregister(this)
    }
}
