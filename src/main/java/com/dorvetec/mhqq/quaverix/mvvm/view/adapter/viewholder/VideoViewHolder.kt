/*
 * Holds the playback state of a video banner item that VideoTextureListener fills in: the pooled
 * PlayerBean, the SurfaceTexture and flags. onShow installs that listener and a tap toggle. pause
 * writes the position into the bound VideoInfoBean, so the next available surface resumes playback
 * rather than preparing the video again. release resets the player, frees it for the pool and
 * zeroes that progress.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import com.melvitix.reader.tools.base.BaseMultipleModel
import databinding.CouponBannerView
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PlayerBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VideoInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

class VideoHolder(item: Any?): BaseMultipleModel<ViewBinding, Any>(item) {

    var playerBean: PlayerBean? = null

    var surfaceTexture: SurfaceTexture? = null

    private var surface: Surface? = null

    /**
     * resume() acts only when surfaceReady and visible are both true.
     */
    var surfaceReady: Boolean = false
    var visible = false
    var isPlaying = false
    var layoutId: Int = 0

    /**
     * The view type is the layout id passed to setLayout, or 0 until it is called.
     */
    override fun getViewType() = layoutId

    fun setLayout(layout: Int) {
        layoutId = layout
    }

    override fun onBindViewBinding(view: View): ViewBinding {
        return CouponBannerView.bind(view)
    }

    fun resume() {
        if (visible && surfaceReady) {
            if (playerBean != null) {
                playerBean?.mediaPlayer?.apply {
                    // The old Surface is released only after the player has switched to the new
                    // one.
                    val previous = surface
                    surface = Surface(surfaceTexture)
                    setSurface(surface)
                    previous?.release()
                    start()
                }
            }
        }
    }
    fun pause() {
        if (playerBean != null) {
            playerBean?.mediaPlayer?.apply {
                // Saving currentPosition makes progress positive past the start, for example 12000
                // at twelve seconds, which sends VideoTextureListener down its resume branch.
                val bean: VideoInfoBean? = data as VideoInfoBean?
                bean?.progress = this.currentPosition
                pause()
                (getBinding() as CouponBannerView).cover.visibility = View.VISIBLE
            }
        }
    }

    fun release() {
        // Does nothing when no player is assigned.
        playerBean?.run {
            mediaPlayer?.reset()
            isUser = false
            playerBean = null
            val bean: VideoInfoBean? = data as VideoInfoBean?
            bean?.progress = 0
        }
    }

    override fun onShow(context: Context, viewBinding: ViewBinding, data: Any?, position: Int) {
        val binding = viewBinding as CouponBannerView
        val bean = data as VideoInfoBean?
        binding.apply {
            surfaceView.surfaceTextureListener = VideoTextureListener(this@VideoHolder, bean, binding)
            // Without a player the tap goes to resume(), which then does nothing.
            clickView.setOnClickListener { if (playerBean?.mediaPlayer?.isPlaying == true) pause() else resume() }
        }
    }

    fun pauseVideo() {
        // Each call creates a new main-thread scope, so pause() runs on the main thread from any
        // caller.
        CoroutineScope(Dispatchers.Main).launch { pause() }
    }
}
