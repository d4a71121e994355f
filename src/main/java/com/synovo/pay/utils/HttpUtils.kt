/*
 * Sends one JSON POST to the notify endpoint under Const.baseUrl and reduces the reply to an
 * ApiResponse. post sets timeouts and headers, writes the body, and reads the response or error
 * stream as text. On HTTP 200 it takes code, msg and data from the JSON body, and otherwise it
 * takes the HTTP status and message. An exception leaves code at -1 and puts the URL and the
 * exception in msg.
 */
package com.synovo.pay.utils

import android.util.Log
import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseExtension.asJson
import network.ApiResponse
import org.json.JSONObject
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets

abstract class HttpUtils {

    companion object {
        fun post(strParam: String?, headers: MutableMap<String, String>?): ApiResponse {
            val URL = Const.baseUrl + "notify/google-pay"
            val CONTENT_TYPE = "application/json"
            val response = ApiResponse(-1, null, null)
            var conn: HttpURLConnection? = null
            try {
                val url = java.net.URL(URL)
                conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.doInput = true
                conn.connectTimeout = 30000
                conn.readTimeout = 30000
                headers?.forEach {
                    conn.setRequestProperty(it.key, it.value)
                }
                // These are set after the caller's headers, so a caller's Content-Type or Accept
                // is replaced.
                conn.setRequestProperty("Content-Type", CONTENT_TYPE)
                conn.setRequestProperty("Accept", "application/json")
                // Request properties can be read only before the connection opens, so this log
                // must stay ahead of the body write.
                Log.d(
                    "DemoCheckout",
                    "HttpUtils url = $URL headerFields = ${conn.requestProperties.asJson()} "
                )
                // A null or empty body sends the POST with no payload, and the length counts UTF-8
                // bytes, not characters.
                if (!strParam.isNullOrEmpty()) {
                    val bytes = strParam.toByteArray(StandardCharsets.UTF_8)
                    conn.setRequestProperty("Content-Length", bytes.size.toString())
                    val outputStream = DataOutputStream(conn.outputStream)
                    outputStream.write(bytes)
                    outputStream.flush()
                    outputStream.close()
                }
                val responseCode = conn.responseCode
                val responseMsg = conn.responseMessage
                // Statuses of 400 and above read the error stream, or an empty one when there is
                // none. readLine drops line breaks, so a multi-line body is joined into one line.
                val stream = if (responseCode >= 400) conn.errorStream ?: "".byteInputStream() else conn.inputStream
                val bufferedReader = BufferedReader(InputStreamReader(stream))
                val stringBuilder = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                bufferedReader.close()
                val result = stringBuilder
                Log.d(
                    "DemoCheckout",
                    "HttpUtils url = $URL responseCode = $responseCode response = $result"
                )
                // Only exactly 200 is parsed. For example, 201 or 500 sets code to that status and
                // msg to its reason phrase and leaves data null. A body without "data" throws
                // before code is assigned, so code stays -1.
                if (responseCode == 200) {

                    val jsonObject = JSONObject(result.toString())
                    var code: Int? = null
                    try {
                        code = jsonObject.get("code") as? Int
                    } catch (e: Exception) {
                    }
                    var msg: String? = null
                    try {
                        msg = jsonObject.get("msg") as String?
                    } catch (e: Exception) {
                    }
                    val data = jsonObject.get("data").toString()
                    response.code = code ?: 0
                    response.msg = msg
                    response.data = data
                } else {
                    response.code = responseCode
                    response.msg = responseMsg
                }
                conn.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
                response.msg = "$URL ${e.javaClass.name}: ${e.message}"
            } finally {
                conn?.disconnect()
            }
            return response
        }
    }

}
