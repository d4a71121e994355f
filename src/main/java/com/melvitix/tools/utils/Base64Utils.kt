/*
 * Wraps Android Base64 for UTF-8 strings, converts ints to and from four little-endian bytes, and
 * offers a salted variant. The salted encoder inserts salt characters at evenly spaced positions
 * in the Base64 text, multiplies each char code by 4, then Base64-encodes again; decodeToString2
 * reverses those steps in the opposite order.
 */
package com.melvitix.tools.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import kotlin.math.ceil

object Base64Utils {

    fun encodeToString(str: String): String? {
        // Base64.DEFAULT inserts line breaks into the output, unlike NO_WRAP.
        return Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
    }

    fun decodeToString(str: String): String {
        val bs: ByteArray = Base64.decode(
            str.toByteArray(StandardCharsets.UTF_8),
            Base64.DEFAULT
        )
        return String(bs, StandardCharsets.UTF_8)
    }

    fun toBytes(i: Int): ByteArray {
        // Little-endian: 0x01020304 becomes [4, 3, 2, 1].
        val result = ByteArray(4)
        result[0] = i.toByte()
        result[1] = (i shr 8).toByte()
        result[2] = (i shr 16).toByte()
        result[3] = (i shr 24).toByte()
        return result
    }

    fun toInt(ba: ByteArray): Int {
        var result = 0
        for (i in ba.indices) {
            // Masking with 0xFF stops negative bytes from sign-extending; byte i lands at bit 8*i.
            result += (ba[i].toInt() and 0xFF) shl i * 8
        }
        return result
    }

    fun encodeToString(str: String, salt: String): String? {
        try {
            val base64Str = encodeToString(str)
            if (base64Str != null) {
                val sb: StringBuilder = StringBuilder(base64Str)
                // Salt char i goes to index step*i; e.g. length 8 with a 3-char salt gives step 3
                // and insertions at 0, 3, 6, which later insertions never shift.
                val step: Int = ceil(sb.length.toDouble() / salt.length).toInt()
                for (i in 0 until salt.length) {
                    sb.insert(step * i, salt[i])
                }
                val saltyStr = sb.toString()
                val charArray: CharArray = saltyStr.toCharArray()
                for (i in charArray.indices) {
                    charArray[i] = (charArray[i].code shl 2).toChar()
                }
                return encodeToString(String(charArray))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun decodeToString(str: String, salt: String): String? {
        try {
            val saltyStr = decodeToString(str)
            val sb: StringBuilder = StringBuilder(saltyStr)
            val step: Int = ceil((sb.length.toDouble() - salt.length) / salt.length).toInt()
            for (i in 0 until salt.length) {
                sb.deleteCharAt(step * i - i)
            }
            return decodeToString(sb.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun decodeToString2(str: String, salt: String): String? {
        try {
            val bytes = decodeToString(str).toCharArray()
            for (b in bytes.indices) {
                bytes[b] = (bytes[b].code shr 2).toChar()
            }
            val saltyStr = String(bytes)
            val sb = StringBuilder(saltyStr)
            // Subtracting the salt length recovers the encoder's step: 11 chars with a 3-char salt
            // give step 3, and deletions at 0, 2, 4 remove the salt because each deletion moves
            // the next salt char one place left.
            val step = ceil(((sb.length - salt.length).toDouble() / salt.length).toDouble()).toInt()
            for (i in 0 until salt.length) {
                sb.deleteCharAt(step * i - i)
            }
            val base64Str = sb.toString()
            return decodeToString(base64Str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
