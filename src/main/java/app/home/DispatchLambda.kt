@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.h0_2
import androidx.lifecycle.g0_2
import com.jalmezo.plugin.task.TaskManager
import com.jalmezo.plugin.task.UpdateScheduler
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.RetrofitUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerCardViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerStretchViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import okhttp3.OkHttpClient
import org.json.JSONObject
import tablayout.TabEntity

// Two-argument callback whose behaviour is selected by the tag
class DispatchLambda(val tag: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Each tag expects fixed argument types; passing others throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (tag) {
            0 -> {
                o as TabEntity
                o1 as Int
                Unit
            }
            1 -> {
                o as g0_2
                val event = o1 as String
                val registry = TaskManager.countdownQueue
                // Tasks run only between onStart and onStop: start schedules each runnable after
                // one second, and stop removes its pending callbacks. Other events, and tasks
                // without a handler, are ignored.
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
            2 -> ActivityUtils.a(o as h0_2, o1 as Bundle)
            3 -> RetrofitUtils.a(o as String, o1 as OkHttpClient)
            4 -> {
                val userInfo = o as JSONObject
                val token = o1 as String
                log("facebook onLoginSuccess: userInfo = $userInfo")
                EventUtils.post(BaseEvent(129, token))
                Unit
            }
            5 -> {
                val dialog = o as FastDialogFragment
                o1 as Int?
                SkipUtil.openVipWithFlags(2, "couponDialog")
                // The VIP page is opened before the dialog is dismissed.
                dialog.dismiss()
                Unit
            }
            6 -> {
                o as View
                // Clicks on other holder types, or with null banner data, do nothing; tag 7
                // behaves the same for its holder type.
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
                if (holder is BannerStretchViewHolder) {
                    (holder.data as BannerInfo?)?.let { data ->
                        SkipUtil.jumpByBanner(data, "morePage")
                    }
                }
                Unit
            }
            8 -> {
                o as TabEntity
                o1 as Int
                Unit
            }
            9 -> {
                o as TabEntity
                o1 as Int
                Unit
            }
            10 -> CombinedContext.c(o as String, o1 as CoroutineContext.Element)
            else -> {
                // Adds the element to the context, keeping the interceptor last
                val acc = o as CoroutineContext
                val element = o1 as CoroutineContext.Element
                // Removing the element's key first makes the new element replace any existing one
                // with that key.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // The interceptor is kept as the outermost, right-hand element. For [A, I]
                    // plus B the result is ((A, B), I). If the element is itself the interceptor,
                    // its key was removed above, so it is simply appended last.
                    val interceptor = removed[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        // When only the interceptor remained, the result is (element, I).
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
        }
    }
}
