/*
 * Logs every OkHttp request and its response when Const.isDebug is set. The interceptor logs the
 * url, body and headers, then proceeds with the chain and times the call. It prints a framed block
 * with the response body and the elapsed milliseconds. The request and response pass through
 * unchanged.
 */
package com.melvitix.tools.base

import android.util.Log
import com.melvitix.tools.Const
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException

object LoginInterceptor {
    // debug模式
    private val isDebug = Const.isDebug

    // 拦截器，拦截log信息
    val loggingInterceptor: Interceptor = Interceptor { chain -> logRequest(chain) }

    //用于打印请求体内的内容
    private fun bodyToString(request: Request): String {
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            if (copy?.body != null) {
                // With no body the buffer stays empty, so an empty string is returned.
                copy.body!!.writeTo(buffer)
            }
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "something error,when show requestBody"
        }
    }

    //展示RequestHeader
    private fun headerToString(request: Request): String {
        try {
            val copy = request.newBuilder().build()
            val sb = StringBuilder()
            val headers = copy.headers
            sb.append(BaseExtension.asJson(headers))
            return sb.toString()
        } catch (e: IOException) {
            return "something error,when show requestHeader"
        }
    }

    //debug模式下打印数据
    private fun httpLogD(TAG: String, msg: String) {
        // The helpers only skip the Log call, so callers still build the message strings,
        // including request bodies, when debug is off.
        if (isDebug) {
            Log.d(TAG, msg)
        }
    }

    private fun httpLogE(TAG: String, msg: String) {
        if (isDebug) {
            Log.e(TAG, msg)
        }
    }

    private fun httpLogW(TAG: String, msg: String) {
        if (isDebug) {
            Log.w(TAG, msg)
        }
    }

    private fun logRequest(chain: Interceptor.Chain): Response {//打印请求日志
        val request = chain.request()
        httpLogD(
            "请求发起",
            "url = " + request.url + "  requestBody = " + bodyToString(request)
        )
        httpLogW(
            "请求头", "url =  " + request
                .url + " header = " + headerToString(request)
        )
        // Only chain.proceed is timed. For example, t1=1000 and t2=1250 logs 250 毫秒.
        val t1 = System.currentTimeMillis()
        val response = chain.proceed(request)
        val t2 = System.currentTimeMillis()
        // peekBody copies the body up to the byte limit and leaves the original unread for the
        // caller. Long.MAX_VALUE sets no limit, so the whole body is held in memory.
        val responseBody = response.peekBody(java.lang.Long.MAX_VALUE)
        // The request body is written to a string a second time here.
        printLog(
            request.url.toString(), bodyToString(request), responseBody.string(),
            t2 - t1
        )
        return response
    }

    private fun printLog(
        url: String, requestBody: String, responseBody: String,
        useTime: Long
    ) {
        // Error-level lines frame the block so it stands out in the log.
        httpLogE(
            "请求响应",
            "===----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------"
        )
        httpLogD("请求响应", "|| url  $url  request   $requestBody  ")
        httpLogD("请求响应", "|| $responseBody ")
        httpLogE("请求响应", "===-----" + useTime + " 毫秒-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------")
    }

}
