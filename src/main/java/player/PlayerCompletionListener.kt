package player

import android.media.MediaPlayer

/**
 * Plays the video again from the start when it ends, so a row loops.
 */
class PlayerCompletionListener(private val mediaPlayer: MediaPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        mediaPlayer.start()
    }
}
