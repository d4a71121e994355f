/*
 * Gives a video list item a pooled MediaPlayer once its TextureView surface appears, then either
 * resumes playback or prepares the video. A holder without a PlayerBean takes one from the shared
 * PlayerPool list. While the list holds fewer than four entries it creates a player; otherwise it
 * reuses and resets the first one not in use, or creates another if none is free. The
 * SurfaceTexture and PlayerBean are stored on the VideoHolder, whose resume and pause read them
 * later. Preparation hands off to separate prepared, error and video-size listeners.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.synovo.pay.google.ReaderCallbackFunction
import databinding.CouponBannerView
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PlayerBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VideoInfoBean
import player.PlayerCompletionListener
import player.PlayerErrorListener
import player.PlayerPool
import player.PlayerPreparedListener
import player.PlayerVideoSizeListener

class VideoTextureListener(val holder: VideoHolder, val video: VideoInfoBean?, val binding: CouponBannerView): TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Stored first so that VideoHolder.resume() can wrap the same texture in a new Surface
        // later.
        holder.surfaceTexture = surface
        // A holder that already has a player keeps it, so only a holder without one draws from the
        // pool.
        if (holder.playerBean == null) {
            val players = PlayerPool.players
            var playerBean: PlayerBean? = null
            // Below four pooled players a new one is created, otherwise an idle one is reused
            if (players.size < 4) {
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setOnCompletionListener(PlayerCompletionListener(mediaPlayer))
                playerBean = PlayerBean(mediaPlayer, true)
                // Adding the new bean to the shared list makes it count toward the limit of four
                // for later holders.
                players.add(playerBean)
            } else {
                // The scan takes the first bean whose isUser is false; if all are busy, the loop
                // ends with playerBean still null.
                for (it in players) {
                    if (!it.isUser) {
                        playerBean = it
                        break
                    }
                }
                if (playerBean!= null) {
                    // reset() returns the reused player to the Idle state, dropping the previous
                    // item's data source.
                    playerBean.mediaPlayer?.reset()
                    playerBean.isUser = true
                }
                // With every pooled player busy, another is created anyway, so the list can grow
                // past four; a fifth busy item makes it five.
                if (playerBean == null) {
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setOnCompletionListener(PlayerCompletionListener(mediaPlayer))
                    playerBean = PlayerBean(mediaPlayer, true)
                    players.add(playerBean)
                }
            }
            holder.playerBean = playerBean
        }
        // Marks the bean in use whether it was just taken or already held, so the pool scan skips
        // it.
        holder.playerBean?.isUser = true

        val info = video
        if (info != null) {
            // A video with saved progress resumes on the new surface, otherwise it is prepared from its URL
            if (info.progress > 0) {
                // Playback resumes only while the holder is flagged visible; otherwise the player
                // waits for resume().
                if (holder.visible) {
                    val count = PlayerPool.count
                    val mediaPlayer = holder.playerBean?.mediaPlayer
                    val texture = holder.surfaceTexture
                    // A paused player started on a fresh Surface continues from its current
                    // position without being prepared again.
                    val surface = Surface(texture)
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(surface)
                        mediaPlayer.start()
                    }
                }
            } else {
                val texture = holder.surfaceTexture
                if (texture != null) {
                    binding.progressBar.visibility = View.VISIBLE
                    val count = PlayerPool.count
                    val mediaPlayer = holder.playerBean?.mediaPlayer
                    val surface = Surface(texture)
                    val textureView = binding.surfaceView
                    val callback = ReaderCallbackFunction(4, holder, binding)
                    try {
                        if (mediaPlayer != null) {
                            // The reset is needed because setDataSource is accepted only in the
                            // Idle state.
                            mediaPlayer.reset()
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                            mediaPlayer.setSurface(surface)
                            mediaPlayer.setDataSource(info.videoUrl)
                            mediaPlayer.setOnPreparedListener(PlayerPreparedListener(callback))
                            mediaPlayer.setOnErrorListener(PlayerErrorListener())
                            mediaPlayer.setOnVideoSizeChangedListener(PlayerVideoSizeListener(textureView))
                            // prepareAsync returns at once, and the prepared listener runs when
                            // loading finishes.
                            mediaPlayer.prepareAsync()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning false tells the TextureView not to release the SurfaceTexture, which stays held in
     * holder.surfaceTexture.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }
}
