/*
 * A TextureView that keeps the first SurfaceTexture it receives and reuses it for the rest of its
 * life. The stored texture is handed to the `available` callback once, either when the texture
 * first arrives or as soon as a callback is set after that. A later availability event, such as
 * after the view is reattached, puts the stored texture back onto the view instead of adopting the
 * new one.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

/**
 * 支持外部修改SurfaceTexture的VideoView.
 *
 */
class VideoView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs), TextureView.SurfaceTextureListener {
    var mSurfaceTexture: SurfaceTexture? = null
    var available: ((texture:SurfaceTexture)->Unit)? = null
        set(value) {
            field = value
            // Setting the callback after the texture already exists calls it at once with the
            // stored texture, so callers that attach late still receive it.
            mSurfaceTexture?.takeIf { value != null }?.let { value?.invoke(it) }
        }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val texture = mSurfaceTexture;
        // Only the first texture is stored and reported; after that the stored texture is put back
        // on the view, so playback keeps drawing into the same surface.
        if (texture == null) {
            mSurfaceTexture = surface
            available?.invoke(surface)
        } else surfaceTexture = texture
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the texture, which lets the stored
        // instance survive and be reattached.
        return false;
    }

    init {
        surfaceTextureListener = this
    }
}
