/*
 * Converts and resizes Bitmaps: decoding from Base64 or a resource, encoding to JPEG bytes,
 * proportional scaling, and shrinking either the JPEG byte size or the pixel size. Only
 * bmpToByteArray with needRecycle set recycles its input.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /**
     * 将字符串转换成Bitmap
     * @param base64Data
     * @return bitmap
     */
    fun base64ToBitmap(base64Data: String): Bitmap {
        val bytes: ByteArray = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun create(context: Context, resId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // Recycling comes after compress because the pixels must still be valid while they are
        // written.
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The longer side becomes maxSideLen and the other keeps the ratio, truncated: 400x200 with
     * 100 gives 100x50; a square takes the height branch.
     */
    fun scale(b: Bitmap, maxSideLen: Int): Bitmap? {
        if (maxSideLen <= 0) {
            return null
        }
        val w = b.width
        val h = b.height
        var newWidth: Int
        var newHeight: Int
        if (w > h) {
            newWidth = maxSideLen
            newHeight = (h / (w * 1.0 / maxSideLen)).toInt()
        } else {
            newHeight = maxSideLen
            newWidth = (w / (h * 1.0 / maxSideLen)).toInt()
        }
        return Bitmap.createScaledBitmap(b, newWidth, newHeight, true)
    }

    /**
     * 缩放
     * @param b
     * @param maxWidth
     * @param maxHeight
     */
    fun scale(b: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (maxWidth <= 0 && maxHeight <= 0) {
            return null
        }
        val w = b.width
        val h = b.height
        var newWidth = maxWidth
        var newHeight = maxHeight
        // A zero side is derived from the other by the aspect ratio, e.g. 400x200 with width 0 and
        // height 100 gives 200x100; when both are non-zero the bitmap is stretched to exactly
        // those sizes.
        if (newWidth == 0) {
            newWidth = (1.0f * w / h * newHeight).toInt()
        } else if (newHeight == 0) {
            newHeight = (1.0f * h / w * newWidth).toInt()
        }
        return Bitmap.createScaledBitmap(b, newWidth, newHeight, true)
    }


    fun compress(bitmap: Bitmap, maxSize: Long): Bitmap? {
        // 首先进行一次大范围的质量压缩
        var quality = 100
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Size is compared in whole kilobytes; the loop retries at 100 first, then 90 down to 0,
        // stopping at the first result not above maxSize or after quality 0.
        while (baos.toByteArray().size / 1024 > maxSize && quality >= 0) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            quality -= 10
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        // Transparency is lost because the bytes are JPEG.
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    /**
     * 按长或宽缩放
     *
     * @param bitmap
     * @param size   需要改变的大小 长或宽
     */
    fun compress(bitmap: Bitmap, size: Int): Bitmap? {
        // 原图大小
        val width = bitmap.width
        val height = bitmap.height
        // 需要改变的大小
        val changeWidth: Int
        val changeHeight: Int
        // Fits the longer side to size like scale, except a square takes the width branch.
        if (width >= height) {
            changeWidth = size
            changeHeight = (height / (width * 1.0 / changeWidth)).toInt()
        } else {
            changeHeight = size
            changeWidth = (width / (height * 1.0 / changeHeight)).toInt()
        }
        // RGB_565 has no alpha, so the white fill shows wherever the source was transparent.
        val result = Bitmap.createBitmap(changeWidth, changeHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(
            bitmap, Rect(0, 0, width, height),
            Rect(0, 0, changeWidth, changeHeight), null
        )
        return result
    }
}
