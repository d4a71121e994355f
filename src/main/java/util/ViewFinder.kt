/*
 * Decodes the string payloads of v/comic/chapter_list_new, v/comic/chapter_detail and welfare/list:
 * the server sends the payload's JSON text in Base64 (standard alphabet). The three names are the
 * ones the view models call; each returns the JSON text, or the data unchanged if it isn't Base64.
 */
package util

import com.melvitix.tools.utils.Base64Utils

object ViewFinder {

    fun decode(data: String): String = try {
        Base64Utils.decodeToString(data)
    } catch (e: IllegalArgumentException) {
        data
    }

    fun transform(data: String): String = decode(data)

    fun convert(data: String): String = decode(data)
}
