/*
 * Shows one fragment at a time from a list inside container resId. The fragment last switched to
 * is kept in fromFragment and its index in position. switchFragment builds a BackStackRecord on
 * the given FragmentManager for each change, guarded by @Synchronized and the isTransactionPending
 * flag. clearFragments resets both tracking fields, and resetFragments swaps the list without
 * touching them. Both skip their work whenever the manager's K() or G is true.
 */
package com.melvitix.tools.utils

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@SuppressLint("CommitTransaction")
class FragmentUtils(
    private val fragmentManager: FragmentManager,
    private var fragments: List<Fragment>,
    private val resId: Int
) {
    private var fromFragment: Fragment? = null
    private var isTransactionPending = false
    var position = 0
        private set

    private fun isFragmentInManager(fragment: Fragment): Boolean {
        return try {
            // Any exception from the lookup counts as not present.
            fragmentManager.fragments.contains(fragment)
        } catch (e: Exception) {
            false
        }
    }

    fun clearFragments() {
        try {
            if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                fragmentManager.beginTransaction().apply {
                    fragmentManager.fragments.forEach {
                        remove(it)
                    }
                }.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset even when the transaction was skipped or threw, so the next switchFragment takes
        // the fromFragment == null branch.
        fromFragment = null
        position = 0
    }

    fun resetFragments(list: List<Fragment>) {
        // fromFragment and position still refer to the old list until the next switch.
        fragments = list
    }

    @Synchronized
    fun switchFragment(position: Int) {
        if (isTransactionPending) {
            return
        }

        // Out-of-range indexes are ignored: with three fragments, switchFragment(3) or
        // switchFragment(-1) changes nothing.
        if (position < 0 || position >= fragments.size) {
            return
        }

        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            return
        }

        val targetFragment = fragments[position]

        // An added and visible target only updates position; no transaction is built.
        if (targetFragment.isAdded && targetFragment.isVisible) {
            this.position = position
            return
        }
        try {
            // Set before any work and cleared in finally, so an exception cannot block later
            // switches.
            isTransactionPending = true
            fragmentManager.executePendingTransactions()
            fragmentManager.executePendingTransactions()
            with(fragmentManager.beginTransaction()) {
                when {
                    fromFragment == null -> {
                        fromFragment = targetFragment
                        when {
                            !targetFragment.isAdded && !isFragmentInManager(targetFragment) -> {
                                add(resId, targetFragment)
                                commit()
                            }
                            targetFragment.isAdded && !targetFragment.isVisible -> {
                                show(targetFragment)
                                commit()
                            }
                        }
                    }

                    // When fromFragment already equals the target, no branch runs, yet position is
                    // still updated below.
                    fromFragment != targetFragment -> {
                        if (fromFragment?.isAdded == true && fromFragment?.isDetached == false) {
                            fromFragment?.let { hide(it) }
                        }

                        fromFragment = targetFragment
                        when {
                            !targetFragment.isAdded && !targetFragment.isRemoving && !isFragmentInManager(targetFragment) -> {
                                add(resId, targetFragment)
                                commit()
                            }

                            else -> {
                                if (targetFragment.isAdded) {
                                    show(targetFragment)
                                    commit()
                                }
                            }
                        }
                    }

                }
            }
            // Skipped when an exception is thrown, although fromFragment may already point to the
            // new target.
            this.position = position
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isTransactionPending = false
        }
    }
}
