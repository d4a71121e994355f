/*
 * Runs one of three tasks for ShelfFragment, chosen by caseIndex. Indexes 0 and 1 show editView
 * only when the collect list or the history list has items. Any other value leaves edit mode.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.View

class ShelfFragmentRunnable(
    val fragment: ShelfFragment,
    val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                fragment.binding.editView.visibility =
                    if (fragment.collectFragment.collectAdapter.itemCount == 0) View.GONE
                    else View.VISIBLE
            }
            1 -> {
                fragment.binding.editView.visibility =
                    if (fragment.historyFragment.adapter.comics.size == 0) View.GONE
                    else View.VISIBLE
            }
            else -> {
                fragment.exitEditMode()
            }
        }
    }
}
