package com.jalmezo.plugin.task

import android.view.View
import android.widget.EditText
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.FragmentActivity
import com.jalmezo.plugin.task.activity.WelfareCallbackHandler
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.NewUserGift
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView
import databinding.CollectDialogBinding
import databinding.SwitchRowBinding
import taskbinding.DialogBindEmailBinding

/**
 * Serves several binding and callback sites from one function object. `kind` picks the branch and
 * fixes the types that `owner`, `target` and the argument are cast to, so a mismatched pairing
 * only fails with ClassCastException when invoked.
 */
class TaskDialogLambda(
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : (Any?) -> Any? {

    /**
     * This constructor always selects kind 5, with the fragment as target.
     */
    constructor(target: com.melvitix.tools.base.FastDialogFragment<*>, owner: FragmentActivity) : this(5, owner, target)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (owner as com.jalmezo.plugin.task.activity.WelfareCallbackHandler).run {
            val dialog = target as com.melvitix.tools.base.FastDialogFragment<*>
            val binding = p1 as DialogBindEmailBinding
            // Accepts a final label of 2 to 4 letters only. A matching email goes to this handler
            // and closes the dialog; any other text leaves it open.
            val regex = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
            binding.btnConfirm.setOnClickListener {
                val email = binding.root.findViewById<EditText>(R.id.et_email).text.toString().trim()
                if (regex.matches(email)) {
                    this@run.invoke(email)
                    dialog.dismiss()
                }
            }
        }
        // A DataStore edit block: puts target under the key owner.
        1 -> (p1 as MutablePreferences).set(owner as Preferences.Key<Any>, target as Any)
        // The DAO's queries run inline in ComicDao_Impl; nothing constructs kind 2.
        2 -> Unit
        // Nothing constructs kind 3, so it does nothing.
        3 -> Unit
        4 -> (owner as SwitchView).run {
            val binding = target as SwitchRowBinding
            val isChecked = p1 as Boolean
            context.getString(
                if (isChecked) R.string.switch_turned_on else R.string.switch_turned_off
            ).toast()
            ViewUtils.delay(binding.switchView, 2000)
            Unit
        }
        5 -> (owner as FragmentActivity).run {
            val dialog = target as com.melvitix.tools.base.FastDialogFragment<*>
            val binding = p1 as databinding.ChangeUserTipBinding
            // Captured by the expand listener, this flips on every click to choose between the
            // measured height and the layout's original height.
            var isBtnClick = false
            val btnParams = binding.contentLayout.layoutParams
            val collapsedHeight = btnParams.height
            // Size 0 with UNSPECIFIED measures contentLayout at its natural, unconstrained height.
            // This runs once at bind time, so later content changes do not update measuredHeight.
            var measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            (dialog.binding as databinding.ChangeUserTipBinding).contentLayout.measure(measureSpec, measureSpec)
            val measuredHeight = (dialog.binding as databinding.ChangeUserTipBinding).contentLayout.measuredHeight
            binding.expandButton.setOnClickListener {
                if (!isBtnClick) {
                    isBtnClick = true
                    btnParams.height = measuredHeight // 高度
                } else {
                    isBtnClick = false
                    btnParams.height = collapsedHeight
                }
                binding.contentLayout.requestLayout()
            }
            binding.confirmButton.setOnClickListener {
                dialog.dismiss()
            }
            binding.closeButton.setOnClickListener({ dialog.dismiss() })
            // Reported once per binding, not per click.
            VolcanoUtils.pageShow("cancelVipShow", "showSuccess")
            Unit
        }
        6 -> (owner as NewUserGift).run {
            val dialog = target as com.melvitix.tools.base.FastDialogFragment<*>
            val binding = p1 as databinding.NewUserGiftBinding
            // For example, goldNum 50 shows "+50".
            binding.goldText.text = "+%s".format(this.goldNum)
            binding.confirmButton.setOnClickListener({ dialog.dismiss() })
        }
        // A failed chapter load: the reader hears of it, and the loading dialog closes.
        else -> {
            (owner as com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicReadViewModelImpl).view.onFail(p1 as Throwable)
            (target as com.melvitix.tools.base.FastDialogFragment<*>).dismiss()
        }
    }

}
