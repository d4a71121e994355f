/*
 * Configures one of five screens each time it is invoked, chosen by kind: a cancel-follow
 * confirmation and a collapsing-header scroll handler for ComicDetailActivity, a recommendation
 * grid dialog, a delete-search-history confirmation for SearchActivity, and a gender picker for
 * SettingEditActivity. The two untyped fields change meaning with kind and are cast on every call,
 * so a kind paired with the wrong objects fails with a ClassCastException. Clicks are handed to
 * FragmentClickListener, DialogActionClickListener or GenderDialogClickListener, each with an
 * integer code per button.
 */
package com.quaverix.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.melvitix.tools.base.AbstractDialogFragment
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SERecommend
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.behavior.ScrollBehavior
import databinding.ActivityComicDetailBinding
import databinding.DialogGenderSelectBinding
import databinding.OneRvDialogBinding
import databinding.TitleRowBinding
import app.home.HomeItemAdapter
import kotlin.math.abs
import com.dorvetec.mhqq.quaverix.R

class ActivityBindingAction(private val kind: Int, private val dialogOrBehavior: Any, private val ownerOrData: Any) : (Any) -> Unit {

    /**
     * Takes the fragment and activity in that order but stores the fragment as dialogOrBehavior
     * and the activity as ownerOrData, matching the casts in invoke.
     */
    constructor(activity: BaseActivity<*>, fragment: AbstractDialogFragment<*>, kind: Int) : this(kind, fragment, activity)

    /**
     * The argument is a view binding for every kind except 1, where it is the scroll offset as a
     * Float.
     */
    override fun invoke(binding: Any) {
        when (kind) {
            0 -> {
                val activity = ownerOrData as ComicDetailActivity
                val fragment = dialogOrBehavior as FastDialogFragment<*>
                (binding as TitleRowBinding).apply {
                    titleText.text = activity.getString(R.string.cancel_follow_tip)
                    // The codes choose which action each listener runs; kind 3 wires the same two
                    // views with 7 and 4.
                    countText.setOnClickListener(FragmentClickListener(fragment, 0))
                    subtitleText.setOnClickListener(DialogActionClickListener(activity, fragment, 0))
                }
            }
            1 -> {
                val behavior = dialogOrBehavior as ScrollBehavior
                val activity = ownerOrData as ComicDetailActivity
                val offset = binding as Float
                // Limits paging and fades the header out while the content scrolls up
                val view = behavior.dependencyRef?.get() as View?
                if (view != null) {
                    // For example, a dependency view 600 high with a collapsed height of 200 gives
                    // a range of 400. Paging then stays enabled only while the offset is at most
                    // the pixel size of 46 minus 400, that is, once the content has scrolled
                    // nearly the whole range up.
                    val scrollRange = (view.height - behavior.collapsedHeight).toFloat()
                    (activity.binding as ActivityComicDetailBinding).vp2
                            .setUserInputEnabled(offset <= SizeUtils.getPx(46.0f) + -scrollRange)
                    // Alpha reaches zero at half the range: with a range of 400, an offset of -100
                    // gives 0.5 and -200 gives 0. Further scrolling makes it negative, which the
                    // next line treats as hidden.
                    val alpha = 1 - abs(offset / scrollRange) * 2
                    (activity.binding as ActivityComicDetailBinding).headerView.alpha = alpha
                    (activity.binding as ActivityComicDetailBinding).headerView.visibility = if (!(alpha > 0.0f)) View.GONE else View.VISIBLE
                }
            }
            2 -> {
                val fragment = dialogOrBehavior as FastDialogFragment<*>
                val data = ownerOrData as SERecommend

                (binding as OneRvDialogBinding).apply {
                    val adapter = HomeItemAdapter(fragment.requireContext, 4)
                    recyclerView.adapter = adapter
                    // Lays the items out three per row; a null list leaves the adapter unfilled.
                    recyclerView.layoutManager = GridLayoutManager(fragment.activity, 3)
                    data.list?.let(adapter::set)
                    closeButton.setOnClickListener(FragmentClickListener(fragment, 3))
                    confirmButton.setOnClickListener(FragmentClickListener(fragment, 4))
                    fragment.setOnDismiss { androidx.room.s0_2(12)(it) }
                    VolcanoUtils.pageShow("relievePageShow", "showSuccess")
                }
            }
            3 -> {
                val activity = ownerOrData as SearchActivity
                val fragment = dialogOrBehavior as FastDialogFragment<*>
                (binding as TitleRowBinding).apply {
                    titleText.text = activity.getString(R.string.confirm_delete_search_history)
                    countText.setOnClickListener(FragmentClickListener(fragment, 7))
                    subtitleText.setOnClickListener(DialogActionClickListener(activity, fragment, 4))
                }
            }
            else -> {
                val activity = ownerOrData as SettingEditActivity
                val dialog = dialogOrBehavior as AbstractDialogFragment<*>
                (binding as DialogGenderSelectBinding).apply {
                    // All three options share one listener class and differ only in the code 0, 1
                    // or 2.
                    maleOption.setOnClickListener(GenderDialogClickListener(activity, dialog, 0))
                    femaleOption.setOnClickListener(GenderDialogClickListener(activity, dialog, 1))
                    cancelOption.setOnClickListener(GenderDialogClickListener(activity, dialog, 2))
                }
            }
        }
    }
}
