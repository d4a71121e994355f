/*
 * Handles taps on a home recommendation module: every mode first calls ViewUtils.delay on the
 * clicked view, records a pageClick keyed by the module label, then opens either SeeMoreActivity
 * for that module or the leaderboard. Modes 0 to 2 use the vipModuleclick key and all other modes
 * use moduleclick. Any mode below 0 also lands in the else branch, so it tracks moduleclick and
 * opens the leaderboard.
 */
package app.home

import android.os.Bundle
import android.view.View
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.quaverix.mvvm.view.activity.LeaderboardActivity
import com.quaverix.mvvm.view.activity.SeeMoreActivity

// Modes 0-2 track VIP modules, the rest regular modules; 2 and above 4 open the leaderboard.
class HomeRecommendClickListener(@JvmField val recommend: HomeRecommendList.HomeRecommend, @JvmField val mode: Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                // Every branch dereferences v with !!, so a null view throws before any tracking
                // or navigation.
                ViewUtils.delay(v!!, 500L)
                VolcanoUtils.pageClick(mapOf("vipModuleclick" to recommend.label))
                // Inside run, label and id refer to the recommend's fields; id is turned into a
                // string so both extras are strings, for example id 7 with label Hot becomes title
                // Hot and id "7".
                recommend.run {
                    val bundle = Bundle()
                    bundle.putString("title", label)
                    bundle.putString("id", id.toString())
                    // Nothing is launched when there is no current activity, though the click has
                    // already been tracked.
                    ActivityUtils.currentActivity?.let { activity ->
                        startActivity<SeeMoreActivity>(bundle)
                    }
                }
            }
            1 -> {
                ViewUtils.delay(v!!, 500L)
                VolcanoUtils.pageClick(mapOf("vipModuleclick" to recommend.label))
                recommend.run {
                    val bundle = Bundle()
                    bundle.putString("title", label)
                    bundle.putString("id", id.toString())
                    ActivityUtils.currentActivity?.let { activity ->
                        startActivity<SeeMoreActivity>(bundle)
                    }
                }
            }
            2 -> {
                ViewUtils.delay(v!!, 500L)
                VolcanoUtils.pageClick(mapOf("vipModuleclick" to recommend.label))
                // The leaderboard is opened without extras, so the module's id is not passed on.
                ActivityUtils.currentActivity?.let { activity ->
                    startActivity<LeaderboardActivity>()
                }
            }
            3 -> {
                ViewUtils.delay(v!!, 500L)
                VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                recommend.run {
                    val bundle = Bundle()
                    bundle.putString("title", label)
                    bundle.putString("id", id.toString())
                    ActivityUtils.currentActivity?.let { activity ->
                        startActivity<SeeMoreActivity>(bundle)
                    }
                }
            }
            // Modes 3 and 4 match modes 0 and 1 except for the tracking key.
            4 -> {
                ViewUtils.delay(v!!, 500L)
                VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                recommend.run {
                    val bundle = Bundle()
                    bundle.putString("title", label)
                    bundle.putString("id", id.toString())
                    ActivityUtils.currentActivity?.let { activity ->
                        startActivity<SeeMoreActivity>(bundle)
                    }
                }
            }
            else -> {
                ViewUtils.delay(v!!, 500L)
                VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                ActivityUtils.currentActivity?.let { activity ->
                    startActivity<LeaderboardActivity>()
                }
            }

        }

    }
}
