/*
 * Sends analytics events to ByteDance AppLog: each public method picks a fixed event name and
 * passes a string map to uploadLog, which copies it into a JSONObject, passes its asJson form to
 * log() and calls AppLog.onEventV3. The key-and-value overloads build a one-entry map and return
 * it so callers can reuse it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import com.bytedance.applog.AppLog
import com.melvitix.tools.base.BaseExtension.asJson
import org.json.JSONObject

/**
 * 头条日志上传
 */
object VolcanoUtils {
    /**
     * 页面显示
     */
    fun pageShow(map:Map<String, String >){
        uploadLog("TestPageShow",map)
    }

    /**
     * 页面显示
     */
    fun pageShow(string:String,value:String):Map<String,String>{
        val map = mapOf(string to value)
        uploadLog("TestPageShow",map)
        return map
    }

    fun readPageShow(map:Map<String, String >){
        uploadLog("TestReadPageShow",map)
    }

    fun readPageClick(map:Map<String, String >){
        uploadLog("TestReadPageClick",map)
    }

    fun readPageClick(string:String,value:String):Map<String,String>{
        val map = mapOf(string to value)
        uploadLog("TestReadPageClick",map)
        return map
    }

    fun pageClick(map:Map<String, String >){
        uploadLog("TestPageClick",map)
    }
    fun pageClick(string:String,value:String):Map<String,String>{
        val map = mapOf(string to value)
        uploadLog("TestPageClick",map)
        return map
    }

    fun paySuccess(string:String,value:String):Map<String,String>{
        val map = mapOf(string to value)
        uploadLog("TestPaySuccess",map)
        return map
    }
    fun paySuccess(map:Map<String, String >){
        uploadLog("TestPaySuccess",map)
    }

    fun login(map:Map<String, String >){
        uploadLog("login",map)
    }

    /**
     * Unlike the map overload, which sends "login", this overload sends the event name
     * "loginSuccess".
     */
    fun login(string:String,value:String):Map<String,String>{
        val map = mapOf(string to value)
        uploadLog("loginSuccess",map)
        return map
    }


    private fun uploadLog(eventName:String,map: Map<String, String >){
        val jsonObject = JSONObject()
        // Map keys are unique, so each entry becomes one JSON field; an empty map sends an event
        // with an empty object.
        for ((key, value) in map) {
            jsonObject.put(key,value)
        }
       jsonObject.asJson().log()
        AppLog.onEventV3(eventName,jsonObject)
    }

}
