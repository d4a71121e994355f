/*
 * Shows a centered dialog of recommended comics with a no-remind checkbox. show skips the dialog
 * when a no-remind time saved on the same day exists. Cancel, OK and comic taps all save or clear
 * that time through saveNoRemindDate before dismissing. OK then calls listener, and a comic tap
 * passes the comic to helper.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.TimeUtils
import com.dorvetec.mhqq.quaverix.R
import databinding.DialogUpdateRecommendBinding
import com.quaverix.mvvm.view.activity.MainActivityAction
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter5
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic

class UpdateRecommendDialog : BaseDialogFragment<DialogUpdateRecommendBinding>() {

    /**
     * Toggled by both the icon and its title; read only when saveNoRemindDate runs.
     */
    private var noRemind = false
    var listener: MainActivityAction? = null

    override fun getInflate(): (LayoutInflater) -> DialogUpdateRecommendBinding
        = DialogUpdateRecommendBinding::inflate

    private val adapter by lazy { ComicAdapter5(requireActivity()) }

    override fun init() {
        setGravity(Gravity.CENTER)
        setWindowAnimations(R.style.dialog_anim_center)

        // The span count equals the item count, so all comics sit in one row; three comics give
        // three columns, and null items gives one.
        binding.list.layoutManager = GridLayoutManager(requireActivity, items?.size ?: 1)
        binding.list.adapter = adapter
        items?.let { adapter.set(it) }
        updateCheckIcon()
    }

    override fun setListeners() {
        binding.btnCancel.setOnClickListener {
            saveNoRemindDate()
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            saveNoRemindDate()
            listener?.invoke()
            dismiss()
        }
        // The icon and its title flip the same flag and refresh the same icon.
        binding.btnNoRemind.setOnClickListener {
            noRemind = !noRemind
            updateCheckIcon()
        }
        binding.btnNoRemindTitle.setOnClickListener {
            noRemind = !noRemind
            updateCheckIcon()
        }
        adapter.onItemClick = { _, _, comic, _ ->
            // The no-remind choice is saved and the dialog dismissed before the comic opens.
            saveNoRemindDate()
            dismiss()
            helper?.invoke(comic)
        }
    }
    /**
     * Read once in init, so it must be assigned before the dialog is shown.
     */
    var items: List<Comic>? = null
    var helper: ((Any?) -> Any?)? = null
    override fun onClick(v: View?) {}


    override fun show(manager: FragmentManager) {
        val ts = SharedPreferencesUtils.getLong(DateKey)
        // A stored value of 0 means no date was saved; a time saved on the same day suppresses the
        // dialog for the rest of that day.
        if (ts != 0L && TimeUtils.isSameDay(ts)) {
            return
        }
        super.show(manager)
    }


    fun saveNoRemindDate() {
        if (noRemind) {
            SharedPreferencesUtils.put(DateKey, System.currentTimeMillis())
        } else {
            // Leaving the box unchecked removes the key, so the next show is not skipped.
            SharedPreferencesUtils.remove(DateKey)
        }
    }

    private fun updateCheckIcon() {
        binding.btnNoRemind.setImageResource(if (noRemind) R.mipmap.cb_selected else R.mipmap.cb_unselect)
    }


    companion object {
        const val DateKey = "update_recommend_no_remind_date"
    }
}
