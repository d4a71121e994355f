/*
 * Implements one two-argument callback whose behaviour depends on tag, so the same class can serve
 * as a lifecycle observer, a login result handler, a dialog click handler or a banner click
 * handler. Each branch casts both arguments to the types that branch expects, so pairing a tag
 * with the wrong arguments throws ClassCastException. Tags other than 1, 4, 5, 6 and 7 do nothing,
 * and every branch returns Unit.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jalmezo.plugin.task.TaskManager
import com.jalmezo.plugin.task.UpdateScheduler
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerCardViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerStretchViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import org.json.JSONObject

// Two-argument callback whose behaviour is selected by the tag
class DispatchLambda(val tag: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (tag) {
            1 -> {
                o as LifecycleOwner
                val event = o1 as String
                val registry = TaskManager.countdownQueue
                // On onStart each countdown timer's update task is posted to run after one second,
                // and on onStop it is removed, so the timers only tick while the owner is started.
                // Other event strings are ignored, and timers with a null handler are skipped.
                if (event == "onStart") {
                    for (task in registry.timers.values) {
                        task.handler?.postDelayed(task.updateTask, 1000L)
                    }
                } else if (event == "onStop") {
                    for (task in registry.timers.values) {
                        task.handler?.removeCallbacks(task.updateTask)
                    }
                }
                Unit
            }
            4 -> {
                val userInfo = o as JSONObject
                val token = o1 as String
                log("facebook onLoginSuccess: userInfo = $userInfo")
                // Only the token is passed on, posted as an event with code 129; the user info is
                // only logged.
                EventUtils.post(BaseEvent(129, token))
                Unit
            }
            5 -> {
                val dialog = o as FastDialogFragment<*>
                // The second argument is checked as a nullable Int and is otherwise unused.
                o1 as Int?
                SkipUtil.openVip("couponDialog")
                dialog.dismiss()
                Unit
            }
            6 -> {
                o as View
                // Only BannerCardViewHolder models with non-null BannerInfo data open the reader,
                // and the ids are passed as strings, so a bookId of 42 becomes "42".
                val holder = o1 as BaseMultipleModel<*, *>
                (holder as? BannerCardViewHolder)?.let {
                    (it.data as BannerInfo?)?.let { data ->
                        SkipUtil.skipComicReadFromHistory(
                            data.bookId.toString(),
                            data.chapterId.toString(),
                            "newComic"
                        )
                    }
                }
                Unit
            }
            7 -> {
                o as View
                val holder = o1 as BaseMultipleModel<*, *>
                // Only stretch banners with non-null data navigate, using the "morePage" source.
                if (holder is BannerStretchViewHolder) {
                    (holder.data as BannerInfo?)?.let { data ->
                        SkipUtil.jumpByBanner(data, "morePage")
                    }
                }
                Unit
            }
            else -> Unit
        }
    }
}
