/*
 * Static helpers for Android file work: resolving app and storage directories, writing and reading
 * text whole or line by line, copying, recursive deletion, Base64 conversion and copying content
 * URIs into the external cache. The text readers depend on getEncoding, which picks UTF-8 when a
 * file starts with the UTF-8 byte order mark or decodes as UTF-8, and GBK otherwise. Most methods
 * catch IOException or Exception and print the stack trace, then fall back to null, false or a File
 * that may not have been written. Callers must check those results rather than wait for exceptions.
 */
package com.melvitix.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.CharacterCodingException

object FileUtils {
    /**
     * 获取ExternalFilesDir
     */
    fun getExternalFilesDir(
        context: Context,
        type: String = Environment.DIRECTORY_DOWNLOADS
    ): String? {
        // Returns null when the platform gives no directory for this type.
        return context.getExternalFilesDir(type)?.absolutePath
    }

    /**
     * 获取ExternalCacheDir
     */
    fun getExternalCacheDir(context: Context): String? {
        return context.externalCacheDir?.absolutePath
    }

    /**
     * 获取FilesDir
     */
    fun getFilesDir(context: Context): String? {
        return context.filesDir?.absolutePath
    }

    /**
     * 获取getExternalStorageDirectory
     */
    fun getExternalStorageDirectory(): String {
        return Environment.getExternalStorageDirectory().absolutePath
    }

    /**
     * 保存Bitmap文件
     */
    fun saveBitmapFile(bitmap: Bitmap, filePath: String): File {
        val file = File(filePath)
        try {
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                // Always writes JPEG at quality 100, whatever extension filePath has, so a path ending
                // in .png still holds JPEG bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The File is returned even when writing failed.
        return file
    }

    /**
     * 文本转文件
     */
    fun string2File(path: String, name: String, str: String, isClearFile: Boolean) {
        try {
            val dirs = File(path)
            if (!dirs.exists()) dirs.mkdirs()
            val file = File("$path/$name")
            if (!file.exists()) file.createNewFile()
            // isClearFile is passed as the append flag: true keeps the old content and adds str
            // after it, while false truncates the file first.
            FileOutputStream(file, isClearFile).use { fos ->
                fos.write(str.toByteArray(Charsets.UTF_8))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 读取文件为文本
     */
    fun file2String(filePath: String): String? {
        return file2String(File(filePath))
    }

    /**
     * 读取文件为文本
     */
    fun file2String(file: File): String? {
        try {
            if (file.exists()) {
                // UTF-8 if the file starts with the UTF-8 byte order mark or decodes as UTF-8,
                // otherwise GBK.
                val encod = getEncoding(file)!!
                val sb = StringBuilder()
                var str: String?
                val isr = InputStreamReader(FileInputStream(file), encod)
                BufferedReader(isr).use { br ->
                    // readLine drops line terminators, so each line is followed by '\n': a file
                    // holding lines "a" and "b" yields "a\nb\n".
                    while ((br.readLine().also { str = it }) != null) {
                        sb.append(str).append('\n')
                    }
                }
                return sb.toString()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 文本列表转文件
     */
    fun stringList2File(
        path: String,
        name: String,
        str: List<String>,
        isClearFile: Boolean
    ) {
        try {
            // An empty list returns without creating the directory or the file.
            if (str.isNotEmpty()) {
                val dirs = File(path)
                if (!dirs.exists()) dirs.mkdirs()
                val file = File("$path/$name")
                // With isClearFile false, an existing file is deleted so the list replaces it.
                // With true, the list is added after the old content, because the stream below
                // always opens in append mode.
                if (!isClearFile) {
                    if (file.exists()) file.delete()
                }
                if (!file.exists()) file.createNewFile()
                FileOutputStream(file, true).use { fos ->
                    for (value in str) {
                        fos.write(value.toByteArray(charset("UTF-8")))
                        // Every entry, the last one included, is followed by the system line
                        // separator, so ["a","b"] writes "a\nb\n" on Unix.
                        fos.write(System.getProperty("line.separator")?.toByteArray(charset("UTF-8")))
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 读取文件为文本列表
     */
    fun file2StringList(filePath: String): List<String>? {
        return file2StringList(File(filePath))
    }

    /**
     * 读取文件为文本列表
     */
    fun file2StringList(file: File): List<String>? {
        try {
            if (file.exists()) {
                val list: MutableList<String> = ArrayList()

                var str: String?
                val encod = getEncoding(file)!!
                val isr = InputStreamReader(FileInputStream(file), encod)
                BufferedReader(isr).use { br ->
                    while ((br.readLine().also { str = it }) != null) {
                        // Each line becomes one element without its terminator, and a trailing
                        // separator adds no extra element, so the output of stringList2File reads
                        // back as the same list.
                        list.add(str ?: "")
                    }
                }
                return list
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 复制文件
     */
    fun copyFile(source: File, dest: File) {
        FileInputStream(source).use { copyFile(it, FileOutputStream(dest)) }
    }

    /**
     * 复制文件
     */
    fun copyFile(input: FileInputStream, output: FileOutputStream) {
        var in1: FileChannel? = null
        var out: FileChannel? = null
        try {
            in1 = input.channel//得到对应的文件通道
            out = output.channel//得到对应的文件通道
            // Copies from position 0 for the full size of the input channel. Both channels are
            // closed in finally whether or not the copy succeeded.
            out.transferFrom(in1, 0, in1.size())//连接两个通道，并且从in通道读取，然后写入out通道
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            in1?.close()
            out?.close()
        }
    }

    /**
     * Uri 转 File
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        var file: File? = null
        // Only file and content schemes are handled; any other scheme returns null.
        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path?.let { file = File(it) }
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    // 把文件保存到沙盒
                    val contentResolver = context.contentResolver
                    var displayName: String? = null

                    val cursor = contentResolver.query(uri, null, null, null, null, null)

                    // If the query gives no cursor, no row or no DISPLAY_NAME column, displayName
                    // stays null and nothing is copied.
                    if (cursor?.moveToFirst() == true) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) {
                            displayName = cursor.getString(index)
                        }
                    }
                    cursor?.close()

                    if (displayName != null) {
                        // 只取文件名部分，防止路径穿越
                        val target = File(context.externalCacheDir, File(displayName).name)
                        // file is set before copying, so a failed read or write still returns this
                        // target, possibly empty or partial.
                        file = target
                        if (target.exists()) {
                            target.delete()
                        }
                        contentResolver.openInputStream(uri).use { `is` ->
                            FileOutputStream(target).use { fos ->
                                `is`?.let {
                                    val bytes = it.readBytes()
                                    if (bytes != null) {
                                        fos.write(bytes)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }

    /**
     * 删除文件
     * @param filePath 文件的路径
     * @return 是否删除成功
     */
    fun delete(filePath: String): Boolean {
        val file = File(filePath)
        // A missing path returns false rather than counting as already deleted.
        if (!file.exists()) {
            return false
        }
        if (file.isFile) {
            return file.delete()
        }


        if (file.isDirectory) {
            var success = true
            // The infix and does not short-circuit, so every child is still tried after one fails.
            // The directory itself is removed only if all children were. A null listFiles result
            // counts as no children.
            file.listFiles()?.forEach { childFile ->
                success = success and delete(childFile.absolutePath)
            }
            if (success) {
                return file.delete()
            }
        }
        return false
    }

    /**
     * 获取文件编码UTF-8或者GBK
     */
    fun getEncoding(file: File): String? {
        val fis: InputStream
        fis = FileInputStream(file)
        // Reads the whole file, as getEncoding(ByteArray) checks that all of it decodes as UTF-8.
        val head = fis.use { it.readBytes() }
        return getEncoding(head)
    }

    /**
     * 获取字符串编码UTF-8或者GBK
     */
    fun getEncoding(str: String): String? {
        // The string is encoded as UTF-8 first, so any string of three bytes or more reports UTF-8.
        // For example, "ab" gives 2 bytes and so null, while "abc" gives UTF-8.
        return getEncoding(str.toByteArray(charset("UTF-8")))
    }

    /**
     * 获取编码UTF-8或者GBK
     */
    fun getEncoding(bytes: ByteArray): String? {

        if (bytes.size >= 3) {
            // EF BB BF 41 gives UTF-8, as does text without the mark that decodes as UTF-8, such as
            // what string2File writes; bytes that don't, such as GBK's C4 E3 BA C3, give GBK.
            val isUtf8 = try {
                Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes))
                true
            } catch (e: CharacterCodingException) {
                false
            }
            return if (isUtf8 || bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) "UTF-8" else "GBK"
        }
        return null
    }

    /**
     * 文件转 Base64
     */
    fun fileToBase64(file: File): String? {
        var data: ByteArray?
        try {
            val `in` =
                FileInputStream(file)
            // The buffer is sized from file.length() as an Int and filled by a single read call.
            data = ByteArray(file.length().toInt())
            `in`.use { it.read(data) }
            // Base64.DEFAULT inserts line breaks, so the output spans several lines for inputs
            // over 57 bytes.
            return Base64.encodeToString(
                data,
                Base64.DEFAULT
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Base64 转文件
     */
    fun base64ToFile(base64: String, file: File) {
        try {
            val data = Base64.decode(base64, Base64.DEFAULT)
            // DEFAULT decoding accepts line-wrapped input such as fileToBase64 produces, and the
            // target file is overwritten.
            FileOutputStream(file).use { it.write(data) }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

}
