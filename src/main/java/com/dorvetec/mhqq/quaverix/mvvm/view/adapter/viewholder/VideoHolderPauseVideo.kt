/*
 * Pauses the holder's media player after saving its position into the bound VideoInfoBean;
 * isPlaying is cleared even without a player.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VideoInfoBean

fun VideoHolder.pauseVideo() {
    playerBean?.mediaPlayer?.let {
        (data as VideoInfoBean?)?.progress = it.currentPosition
        it.pause()
    }
    isPlaying = false
}
