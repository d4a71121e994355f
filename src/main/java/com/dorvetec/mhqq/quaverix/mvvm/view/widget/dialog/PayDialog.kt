/*
 * Shows a bottom dialog for picking one checkout counter from UserSession.checkoutCounters.
 * Counters are split into first-screen and other groups, and the others are appended when the
 * dialog is expanded. Once collapsed is true the full list is shown and the expand controls are
 * hidden. selectType keeps selectedCounter, the adapter highlight and the pay button's enabled
 * state in step.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.business.VolcanoUtils
import databinding.DialogPayBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.CheckoutCounterAdapter
import session.UserSession

class PayDialog : BaseDialogFragment<DialogPayBinding>() {

    var listener: ((Any?, Any?, Any?) -> Any?)? = null
    var dismissCallback: (() -> Any?)? = null
    var selectedType: String? = null
    /**
     * While false, onDismiss invokes dismissCallback.
     */
    var dismissHandled = false
    var selectedCounter: CheckoutCounter? = null

    private val firstScreenCounters = ArrayList<CheckoutCounter>()
    private val otherCounters = ArrayList<CheckoutCounter>()

    override fun getInflate(): (LayoutInflater) -> DialogPayBinding
        = DialogPayBinding::inflate

    lateinit var adapter: CheckoutCounterAdapter
    var lastType: String? = null
    private var collapsed = false

    override fun init() {
        // Reset on every init, so a reused instance reports a dismiss again unless pay marks it
        // handled.
        dismissHandled = false
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.dialog_anim_bottom_up)
        adapter = CheckoutCounterAdapter(requireContext)
        binding.tvExpand.setOnClickListener(this)
        binding.btnExpand.setOnClickListener(this)

        binding.list.adapter = adapter
        binding.list.itemAnimator = null
        binding.list.layoutManager = LinearLayoutManager(context)
        val lp = binding.list.layoutParams as ConstraintLayout.LayoutParams
        // Caps the list at four sevenths of the screen height; for example, a 2100 px screen gives
        // a 1200 px maximum.
        lp.matchConstraintMaxHeight = UserSession.screenHeight * 4 / 7
        binding.list.layoutParams = lp

        // Cleared so that a repeated init does not add the same counters twice.
        firstScreenCounters.clear()
        otherCounters.clear()

        (UserSession.checkoutCounters ?: emptyList())
            .filter { it.type.isNullOrBlank().not() }
            .forEach {
                // Only a value of exactly 1 counts as first-screen; every other counter with a
                // non-blank type goes to the expandable group.
                if (it.isFirstScreenDisplay == 1) firstScreenCounters.add(it)
                else {
                    otherCounters.add(it)
                }
            }

        // Starts with the full list when it was already expanded for a preselected type, when
        // either group is empty, or when the preselected type sits in the other group and would
        // otherwise be hidden.
        setCollapsed(
            (selectedType != null && collapsed) ||
                    (otherCounters.isEmpty() || firstScreenCounters.isEmpty()) ||
                    otherCounters.any { it.type == selectedType })
        if (collapsed) firstScreenCounters.addAll(otherCounters)
        adapter.set(firstScreenCounters)
        selectType(selectedType)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvExpand.id,
            binding.btnExpand.id -> {
                // This guard stops the other counters from being appended a second time.
                if (collapsed) return
                firstScreenCounters.addAll(otherCounters)
                adapter.set(firstScreenCounters)
                // Reapplies the current selection to the longer list and falls back to index 0
                // when nothing was selected.
                selectType(selectedCounter?.type)
                setCollapsed(true)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissHandled.not()) dismissCallback?.invoke()
    }

    override fun setListeners() {
        adapter.onItemClick = { _, _, _, position ->
            val item = adapter.getData().getOrNull(position) as CheckoutCounter?
            selectType(item?.type)
        }

        // Pay reports the selected counter once and dismisses without the dismiss callback;
        // cancel only dismisses.
        binding.tvPay.setOnClickListener(PayDialogClickListener(this, 0))
        binding.btnCancel.setOnClickListener(PayDialogClickListener(this, 1))
    }

    override fun show(manager: FragmentManager) {
        VolcanoUtils.pageShow(mapOf("checkoutDeskShow" to "showSuccess"))
        // Logs the show event first, then uses showNow so the fragment is added at once instead of
        // through a queued transaction.
        super.showNow(manager)
    }


    private fun selectType(type: String?) {
        // A null or unknown type falls back to index 0. For example, type x missing from [a, b]
        // selects a. With an empty list, selectedCounter becomes null and pay is disabled.
        var index = adapter.getData().indexOfFirst { (it as CheckoutCounter?)?.type == type }
        if (index < 0) index = 0
        selectedCounter = adapter.getData().getOrNull(index) as CheckoutCounter?
        adapter.select(index)
        binding.tvPay.isEnabled = selectedCounter != null
    }

    private fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
        if (collapsed) {
            binding.btnExpand.visibility = View.GONE
            binding.tvExpand.visibility = View.GONE
        } else {
            binding.btnExpand.visibility = View.VISIBLE
            binding.tvExpand.visibility = View.VISIBLE
        }
    }
}
