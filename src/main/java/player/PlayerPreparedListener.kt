package player

import android.media.MediaPlayer

/**
 * Runs the callback once the data source is prepared; playback starts from there.
 */
class PlayerPreparedListener(private val callback: () -> Any?) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        callback()
    }
}
