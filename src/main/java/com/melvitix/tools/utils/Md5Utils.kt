/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex, either the full 32 characters
 * or a 16-character middle slice, or null if MD5 is unavailable.
 */
package com.melvitix.tools.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    fun toMD5(inStr: String): String? {
        val sb = StringBuilder()
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(inStr.toByteArray())
            val byteArray = md5.digest()
            val length = byteArray.size
            for (i in 0 until length) {
                val value = byteArray[i].toInt()
                // Bytes are signed, so negatives are shifted into 0..255 and values below 16 are
                // zero-padded: -1 becomes 255, "ff"; 10 becomes "0a".
                val tmpVal = if (value < 0) {
                    value + 256
                } else {
                    value
                }
                if (tmpVal < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(tmpVal))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }

    fun toMD516(inStr: String): String? {
        // Characters 8 to 23 of the 32-character digest.
        return toMD5(inStr)?.substring(8, 24)
    }
}
