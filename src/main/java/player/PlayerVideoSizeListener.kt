package player

import android.media.MediaPlayer
import android.view.TextureView

/**
 * Keeps the video's aspect ratio: the view's height follows its width, e.g. a 720x1280 video in a
 * 1080 px wide view is drawn 1920 px tall.
 */
class PlayerVideoSizeListener(private val textureView: TextureView) : MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        if (width <= 0 || height <= 0 || textureView.width <= 0) return
        textureView.layoutParams = textureView.layoutParams.apply {
            this.height = textureView.width * height / width
        }
    }
}
