/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using a caller-supplied key and
 * the fixed IV constant. The String overloads turn UTF-8 text into ciphertext bytes rendered as
 * lowercase hex. decrypt reverses that: hex to bytes, then decryption, then bytes to UTF-8. The
 * ByteArray overloads throw on failure, while the String overloads print the stack trace and
 * return null.
 */
package com.melvitix.tools.utils

import android.text.TextUtils

import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    /**
     * AES密码
     */
    private const val CIPHERMODE = "AES/CBC/PKCS5Padding"

    /**
     * AES算法
     */
    private const val AES = "AES"

    /**
     * AES偏移量
     */
    private const val IV = "abcdefghijk1mnop"


    private fun parseByte2HexStr(buf: ByteArray): String {
        val sb = StringBuilder()
        buf.forEach {
            // Masking to 0..255 makes negative bytes print as two hex digits. For example, byte -1
            // becomes 255, then "ff", and 0x0A gives "a", padded to "0a".
            var hex = (it.toInt() and 0xFF).toString(16)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    private fun parseHexStr2Byte(hexStr: String): ByteArray? {
        if (hexStr.isEmpty()) return null
        // Each two characters make one byte, and an odd trailing character is ignored. For
        // example, "0aff" gives [10, -1].
        val result = ByteArray(hexStr.length / 2)
        for (i in 0 until hexStr.length / 2) {
            val high = hexStr.substring(i * 2, i * 2 + 1).toInt(16)
            val low = hexStr.substring(i * 2 + 1, i * 2 + 2).toInt(16)
            result[i] = (high * 16 + low).toByte()
        }
        return result
    }

    /**
     * 加密
     *
     * @param key       KEY
     * @param cleartext 加密的字符串
     * @return 加密后的内容
     */
    fun encrypt(key: String, cleartext: String): String? {
        // Empty input is returned unchanged instead of being encrypted.
        if (TextUtils.isEmpty(cleartext)) return cleartext
        return try {
            val data = encrypt(key, cleartext.toByteArray(StandardCharsets.UTF_8))
            parseByte2HexStr(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 加密
     *
     * @param key KEY
     * @param mStr 加密的字符
     * @return 加密后的内容
     */
    @Throws(Exception::class)
    fun encrypt(key: String, mStr: ByteArray?): ByteArray {
        // 用 UTF-8 获取字节
        val keyBytes = key.toByteArray(StandardCharsets.UTF_8)
        // The key bytes are used as they are, so the key's UTF-8 length must be 16, 24 or 32
        // bytes, or cipher.init throws.
        val skeySpec = SecretKeySpec(keyBytes, AES)

        // 创建 Cipher 实例
        val cipher = Cipher.getInstance(CIPHERMODE)

        // 用 UTF-8 获取 IV 字节
        val ivBytes = IV.toByteArray(StandardCharsets.UTF_8)
        // CBC needs a 16-byte IV, one AES block, or cipher.init throws.
        val iv = IvParameterSpec(ivBytes)

        // 初始化加密模式
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
        return cipher.doFinal(mStr)
    }

    /**
     * 解密
     *
     * @param key       KEY
     * @param encrypted 加密后的内容
     * @return 解密后的内容
     */
    fun decrypt(key: String, encrypted: String): String? {
        if (TextUtils.isEmpty(encrypted)) return encrypted
        // A non-hex character makes toInt throw, and a wrong key can fail the padding check in
        // doFinal. Both cases end in null.
        return try {
            // 把字符串还原成byte字节
            val data = parseHexStr2Byte(encrypted)
            // 解密
            val byteArray = decrypt(key, data)

            // 把byte按UTF-8转成string
            String(byteArray, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 解密
     *
     * @param key    KEY
     * @param mEncrypt 加密后的内容
     */
    @Throws(Exception::class)
    fun decrypt(key: String, mEncrypt: ByteArray?): ByteArray {
        val keyBytes = key.toByteArray(StandardCharsets.UTF_8)
        val skeySpec = SecretKeySpec(keyBytes, AES)

        // Get a cipher instance
        val cipher = Cipher.getInstance(CIPHERMODE)
        val ivBytes = IV.toByteArray(StandardCharsets.UTF_8)
        val iv = IvParameterSpec(ivBytes)

        // init the decrypt mode
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

        // 解密
        return cipher.doFinal(mEncrypt)
    }
}
