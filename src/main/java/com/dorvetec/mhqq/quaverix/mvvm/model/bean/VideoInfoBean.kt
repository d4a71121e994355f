/*
 * Stores a resume point, the episode url and playback progress, parcelled as a string then an int
 * and read back in that order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *说明：续播进度
 */
data class VideoInfoBean(
    var videoUrl: String="",//续播集数地址
    var progress: Int=0//续播进度
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeInt(progress)
    }

    companion object CREATOR : Parcelable.Creator<VideoInfoBean> {
        override fun createFromParcel(parcel: Parcel): VideoInfoBean {
            // readString()!! throws if the parcel holds null, but writeToParcel never writes null
            // because videoUrl is non-null.
            return VideoInfoBean(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
