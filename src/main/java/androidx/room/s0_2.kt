/*
 * Each invoke casts p1 to the type its branch expects, so an argument of another type throws
 * ClassCastException, and returns what that body yields: a Boolean, a set of ints, a chapter
 * number, a string, a view or Unit. The branches share no state other than the selector, and most
 * act through static helpers such as EventUtils, SkipUtil, DeepLinkManager and log.
 */
package androidx.room

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.datastore.preferences.core.MutablePreferences
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.DataStoreUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.widget.nestedscrolling.DefaultSpringRefreshView
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.app.App
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkManager
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkTargetHolder
import com.dorvetec.mhqq.quaverix.app.helper.PendingDeepLink
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.NewComicActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ReadCommodityAdapterV2
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import session.UserSession

// Several lambda bodies in one class; [a] selects which one runs.
internal class s0_2(@JvmField val a: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> (p1 as SQLiteStatement).step()
        1 -> {
            val statement = p1 as SQLiteStatement
            // Reads column 0 of every remaining row as an int, so duplicate ids collapse in the
            // set and an exhausted statement yields an empty set.
            buildSet<Int> {
                while (statement.step()) add(statement.getLong(0).toInt())
            }
        }

        2 -> (p1 as MutablePreferences).clear()
        3 -> SpanUtils.applySpans(p1 as SpannableString)
        4 -> {
            log("DeepLinkManager completion persist failed; awaiting next trigger: " + (p1 as Exception))
            Unit
        }

        5 -> {
            log("DeepLinkManager chapter resolution failed: " + (p1 as Exception))
            Unit
        }

        // Reports only whether the pending link resolves to a target, without using the target
        // itself.
        6 -> DeepLinkManager.resolveTarget(p1 as PendingDeepLink) != null
        7 -> {
            DeepLinkManager.pendingDeepLink.value = p1 as DeepLinkTargetHolder
            Unit
        }

        8 -> {}
        9 -> {
            // Forwards the Google ID token as event 128, while only the email is logged.
            val account = p1 as GoogleSignInAccount
            val requestCode = LoginThirdActivity.REQUEST_CODE
            log("google login , email = " + account.email)
            EventUtils.post(BaseEvent(128, account.idToken))
            Unit
        }

        10 -> {
            val s = p1 as String
            val requestCode = LoginThirdActivity.REQUEST_CODE
            log("facebook onLoginFail: error = $s")
            showDefaultToast(s)
            Unit
        }

        11 -> {
            val booleanValue = p1 as Boolean
            val defaultIndex = MainActivity.DEFAULT_INDEX
            if (booleanValue) {
                log("Notification permission granted.")
            } else {
                log("Notification permission denied.")
            }
            // The flag is stored whichever way the user answered, so a denial also counts as
            // already asked.
            SharedPreferencesUtils.put("notificationPermissionRequested", true)
            Unit
        }

        12 -> {
            val defaultIndex = MainActivity.DEFAULT_INDEX
            EventUtils.post(BaseEvent<Any?>(148, null))
            Unit
        }

        13 -> {
            val comic = p1 as Comic
            val defaultIndex = MainActivity.DEFAULT_INDEX
            SkipUtil.skipComicReadFromHistory(comic.id, comic.firstChapterId, "")
            Unit
        }

        // Posts the float as event 125 only when it is zero or more, so a value such as -1f is
        // dropped.
        14 -> (p1 as Float).run {
            val defaultIndex = NewComicActivity.DEFAULT_INDEX
            if (this >= 0.0f) EventUtils.post(BaseEvent(125, this))
        }

        // Branches 15 to 17 strike through the whole text from 0 to length and differ only in the
        // span flags passed.
        15 -> (p1 as SpannableString).run { setSpan(StrikethroughSpan(), 0, length, 18) }
        16 -> (p1 as SpannableString).run { setSpan(StrikethroughSpan(), 0, length, 18) }
        17 -> (p1 as SpannableString).run { setSpan(StrikethroughSpan(), 0, length, 33) }
        18 -> (p1 as Float).run { if (this >= 0.0f) EventUtils.post(BaseEvent(125, this)) }
        19 -> (p1 as Float).run { if (this >= 0.0f) EventUtils.post(BaseEvent(125, this)) }
        // For isvip 13, 14 or 17 a positive aheadChapterNum wins, otherwise chapterNum is used;
        // for example isvip 14 with aheadChapterNum 0 or null returns chapterNum, as does a user
        // with any other level or no session.
        20 -> (p1 as ComicUpdate).run {
            val isvip = UserSession.user?.isvip
            if (isvip == 13 || isvip == 14 || isvip == 17) {
                aheadChapterNum?.takeIf { it > 0 } ?: chapterNum
            } else chapterNum
        }

        21 -> (p1 as ComicEntity).let {
            // Both bookshelf branches open the reader from history and differ in the source tag
            // and in which chapter id is passed.
            SkipUtil.skipComicReadFromHistory(it.id.toString(), it.chapterId, "bookshelf")
            Unit
        }

        22 -> (p1 as Comic).let {
            SkipUtil.skipComicReadFromHistory(it.id.toString(), it.firstChapterId.toString(), "bookshelfPush")
            Unit
        }

        23 -> p1 == null
        24 -> (p1 as String).run {
            // A blank string shorter than four chars becomes four spaces, a longer blank string
            // stays as it is, and non-blank text gets four leading spaces, so "ab" becomes "
            // ab".
            if (isBlank()) if (length < 4) "    " else this else "    $this"
        }

        else -> (p1 as Context).run {
            // Every selector not listed above, negatives included, lands here and needs a Context
            // argument.
            val app = App.instance
            DefaultSpringRefreshView(this)
        }
    }
}
