/*
 * Builds one of three leaderboard objects on demand, chosen by kind: 0 gives the activity-scoped
 * LeaderboardViewModelImpl after build(owner), 1 gives a LeaderboardAdapter with checkedPosition
 * set to -1, and any other value gives a BannerAdapter4.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter4
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LeaderboardAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.LeaderboardViewModelImpl

class LeaderboardProvider(
    val owner: LeaderboardActivity,
    val kind: Int
) : Function0<Any> {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val model = ViewModelProvider(owner)[LeaderboardViewModelImpl::class.java]
        model.build(owner)
        return model
      }
      1 -> return LeaderboardAdapter(owner.activity).apply {
            checkedPosition = -1
          }
    }
    return BannerAdapter4(owner.activity)
  }
}
