/*
 * Draws the rows of a menu from MyItemBean, choosing each row's title, icon, dot, message count
 * and trailing arrow or switch from fields of its bean. Two rows are recognized by comparing the
 * title with string resources. Taps on contentLayout go to the base adapter's onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.MyItemBean
import session.UserSession
import databinding.SwitchRowBinding
import com.dorvetec.mhqq.quaverix.R

class MyItemAdapter(context: Context) : BaseRecyclerViewAdapter<SwitchRowBinding, MyItemBean>(context) {

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): SwitchRowBinding {
        val view = inflater.inflate(R.layout.item_my_menu, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        val b = SwitchRowBinding.bind(view)
        return b
    }

    override fun show(viewBinding: SwitchRowBinding, data: MyItemBean, position: Int) {
        viewBinding.valueText.text = data.title
        viewBinding.iconImage.load(data.icon)

        val switchView = viewBinding.switchView

        // dividerView is shown only when dotStatus is true.
        viewBinding.dividerView.visibility = if (data.dotStatus) View.VISIBLE else View.GONE

        val messageCount = viewBinding.subtitleText

        // A count of zero or less hides the badge; e.g. msgNum 3 shows "3".
        if (data.msgNum > 0) {
            messageCount.visibility = View.VISIBLE
            messageCount.text = data.msgNum.toString()
        } else {
            messageCount.visibility = View.GONE
        }
        // This entry also shows the current user's score
        val scoreText = viewBinding.titleText
        // Matching is by displayed text, so the row is found only while its title equals the
        // current recharge_coin string; a null user or score leaves the text empty.
        if (data.title == BaseExtension.getString(R.string.recharge_coin)) {
            scoreText.visibility = View.VISIBLE
            scoreText.text = UserSession.user?.score?.toString() ?: ""
        } else {
            scoreText.visibility = View.GONE
        }
        // Item type 0 shows an arrow, any other type a switch
        if (data.itemType==0) {
            viewBinding.arrowImage.visibility = View.VISIBLE
            switchView.visibility = View.GONE
        } else {
            viewBinding.arrowImage.visibility = View.GONE
            switchView.visibility = View.VISIBLE
        }
        // Only the new-purchase row gets this listener, which writes the reported state back into
        // the switch's checked property.
        if (data.title==BaseExtension.getString(R.string.str_new_purchase)) {
            switchView.onCheckedChanged = { isChecked ->
                switchView.checked = isChecked
            }
        }
        onClick(viewBinding.contentLayout, viewBinding, data, position)
    }

    override fun setViewBinding(itemView: View): SwitchRowBinding {
        val viewBinding = SwitchRowBinding.bind(itemView)
        return viewBinding
    }

}
