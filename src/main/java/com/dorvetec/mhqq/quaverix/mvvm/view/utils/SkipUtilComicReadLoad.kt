/*
 * Opens the comic reader. It reads the user's saved history for the comic, then on the main thread
 * puts the chosen chapter into the caller's bundle and starts ComicReaderActivity from the current
 * activity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.content.Intent
import android.os.Bundle
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import session.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.loadComicReadActivity(
    comicId: String,
    bundle: Bundle,
    priority: String,
    chapterId: String,
) {
    // Runs on the calling scope's thread before the launch, and comicId must parse as an Int or
    // toInt throws.
    val comicHistoryById = DatabaseManager.DB.comicDao.getComicHistoryById(UserSession.userId, comicId.toInt())

    launch(Dispatchers.Main) {
        // Example: "history" with no saved chapter falls back to chapterId, and any other priority
        // stores the history value, even null.
        when(priority) {
            "chapterId" -> bundle.putString("chapterId", chapterId)

            "history" -> comicHistoryById?.chapterId
                ?.let {
                    bundle.putString("chapterId", it)
                }
                ?: run {
                    bundle.putString("chapterId", chapterId)
                }

            else -> bundle.putString("chapterId", comicHistoryById?.chapterId)
        }

        val activity = ActivityUtils.getCurrentActivity() ?: return@launch
        val intent = Intent(activity, ComicReaderActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
