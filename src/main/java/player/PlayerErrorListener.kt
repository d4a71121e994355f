package player

import android.media.MediaPlayer
import com.melvitix.tools.utils.log

/**
 * Logs the error and reports it handled, so the player does not go on to onCompletion.
 */
class PlayerErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        log("PlayerErrorListener", "what = $what extra = $extra")
        return true
    }
}
