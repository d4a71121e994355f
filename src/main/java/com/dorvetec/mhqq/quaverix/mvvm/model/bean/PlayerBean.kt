/*
 * Holds an optional MediaPlayer and a mutable flag, defaulting to null and false.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.media.MediaPlayer

data class PlayerBean(var mediaPlayer: MediaPlayer?=null,var isUser:Boolean = false)
