/*
 * Wraps a video path with runtime-only playback state: the view, a snapshot bitmap and callbacks
 * for stop, play, pause and size change. Only path is written to the parcel, so an unparcelled
 * copy has a null view, bitmap and callbacks.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.dorvetec.mhqq.quaverix.mvvm.view.widget.video.VideoView

data class VideoBean(
    var path: String? = null//视频地址
): Parcelable {
    /**
     * Declared in the class body, so this and the fields below are left out of data-class equals,
     * hashCode and copy, and beans with equal paths compare equal.
     */
    var videoView: VideoView? = null//视频视图
    var bitmap: Bitmap? = null//播放截图
    //视频播放结束的回调函数
    var onStop:(() -> Unit)? = null
    //视频播放的回调函数
    var onPlay:(() -> Unit)? = null
    //视频暂停播放的回调函数
    var onPause:(() -> Unit)? = null
    //视频大小改变的回调函数
    var onVideoSizeChanged:((path: String) -> Unit)? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            return VideoBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
