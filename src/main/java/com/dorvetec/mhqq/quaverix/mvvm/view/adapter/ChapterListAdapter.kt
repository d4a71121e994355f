/*
 * Shows chapter rows with at most one highlighted selection. set resets checkedFlags to one false
 * entry per item and clears selectedIndex. show reads checkedFlags[position] to pick the title
 * colour. check moves the single true flag, marks that chapter as read and redraws both the old
 * and new rows. The bindCountdown extension writes a remaining value into a DetailPanelBinding,
 * either as minutes and seconds or as a day count.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import databinding.DetailPanelBinding
import session.LoginUtils
class ChapterListAdapter(context: FragmentActivity) : BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {


    /**
     * -1 means no row is selected, and check clears a previous flag only when this is 0 or more.
     */
    var selectedIndex = -1
    /**
     * Must stay as long as the data, because show and check index it by position; this class
     * rebuilds it only in set.
     */
    val checkedFlags = ArrayList<Boolean>()

    private val countDownPanelMap = LinkedHashMap<ChapterList, DetailPanelBinding>()

    override fun set(data: List<Any?>, callback: ((List<Any?>) -> Unit)?) {
        super.set(data, callback)
        checkedFlags.clear()
        selectedIndex = -1
        data.forEach {
            checkedFlags.add(false)
        }
    }

    override fun show(viewBinding: ViewBinding, data: Any?, position: Int) {
        viewBinding as DetailPanelBinding
        data as ChapterList

        data.apply {
            Coil.imageLoader(viewBinding.ivCover.context).enqueue(
                ImageRequest.Builder(viewBinding.ivCover.context).data(thumb).target(viewBinding.ivCover).build()
            )
            viewBinding.badgeText.text = title
            viewBinding.icon.visibility = if (status == 1) View.GONE else View.VISIBLE
            // A checked row gets white title text and every other row gets trueDark.
            viewBinding.badgeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (checkedFlags[position]) R.color.white else R.color.trueDark
                )
            )
            viewBinding.priceText.visibility = if (is_new == 1) View.VISIBLE else View.GONE
        }

        onClick(viewBinding.cl, viewBinding, data, position)
    }

    override fun setViewBinding(view: View): ViewBinding {
        return DetailPanelBinding.bind(view)
    }

    override fun setViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = layoutInflater.inflate(R.layout.detail_panel, parent, false)
        if (attachToRoot) parent.addView(view)
        return DetailPanelBinding.bind(view)
    }

    /**
     * Example: with selectedIndex 2, check(5) clears flag 2 and redraws row 2, then sets flag 5,
     * sets is_read to 1 on the chapter at position 5 and redraws it. Checking the already selected
     * row just sets it again.
     */
    fun check(position: Int) {
        // 选中项必须要有效
        if (position < 0 || position >= itemCount) return

        if (selectedIndex >= 0) {
            checkedFlags[selectedIndex] = false
            notifyItemChanged(selectedIndex)
        }

        checkedFlags[position] = true

        (getData()[position] as ChapterList).is_read = 1
        notifyItemChanged(position)
        selectedIndex = position
    }

    companion object {

        // 0 <= T < 1：都不显示
        // 1 <= T < 601：显示分钟和秒
        // 其余：显示天数（1、2 或 3 天）
        // VIP 用户全部隐藏

        fun ChapterListAdapter.bindCountdown(instant: Long, binding: DetailPanelBinding) {
            var showTime = false
            var showDays = false
            // Values below 0 match none of the ranges and fall into the else branch, which shows 3
            // DAYS just like values above 172800.
            when (instant) {
                in 0..0 -> {
                }
                in 1..600 -> {
                    val mm = instant / 60
                    val ss = instant % 60
                    // Pads each part to two digits. For example, 125 gives mm 2 and ss 5, shown as
                    // 02 and 05, and 600 gives 10 and 00.
                    val sMM = if (mm > 9) "$mm" else "0$mm"
                    val sSS = if (ss > 9) "$ss" else "0$ss"
                    binding.subtitleText.text = sMM
                    binding.infoText.text = sSS
                    showTime = true
                }
                in 601..86400 -> {
                    binding.titleText.text = String.format("%s DAY", 1)
                    showDays = true
                }
                in 86401..172800 -> {
                    binding.titleText.text = String.format("%s DAYS", 2)
                    showDays = true
                }
                else -> {
                    binding.titleText.text = String.format("%s DAYS", 3)
                    showDays = true
                }
            }
            // Each group is visible only when its branch set the matching flag. countdownLayout
            // stays visible if either flag is set, and VIP status hides all three. For 0, both
            // flags stay false, so everything is hidden.
            binding.firstGroup.visibility =
                if (LoginUtils.isVip() || !showTime) View.GONE else View.VISIBLE
            binding.titleText.visibility =
                if (LoginUtils.isVip() || !showDays) View.GONE else View.VISIBLE
            binding.countdownLayout.visibility =
                if (LoginUtils.isVip() || !showDays && !showTime) View.GONE else View.VISIBLE
        }
    }
}
