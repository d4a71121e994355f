/*
 * Flattens a RequestHeader into a map of strings for sending as request data, replacing each null
 * field with an empty string.
 */
@file:JvmName("RequestHeaderKt")

package com.synovo.pay.bean

/**
 * Keys match the property names except deviceId, which is written as lowercase deviceid; each of
 * the 23 properties appears exactly once.
 */
fun RequestHeader.toMap(): Map<String, String> {
  // mapOf keeps insertion order, so entries iterate in the order listed here.
  return mapOf(
    "applicationId" to (applicationId ?: ""),
    "versionCode" to (versionCode ?: ""),
    "versionName" to (versionName ?: ""),
    "brand" to (brand ?: ""),
    "model" to (model ?: ""),
    "release" to (release ?: ""),
    "channel" to (channel ?: ""),
    "SEChannelId" to (SEChannelId ?: ""),
    "SEChannelName" to (SEChannelName ?: ""),
    "seDistinctId" to (seDistinctId ?: ""),
    "seGaid" to (seGaid ?: ""),
    "androidID" to (androidID ?: ""),
    "os" to (os ?: ""),
    "md5" to (md5 ?: ""),
    "token" to (token ?: ""),
    "deviceid" to (deviceId ?: ""),
    "language" to (language ?: ""),
    "appName" to (appName ?: ""),
    "casualToken" to (casualToken ?: ""),
    "installReferrer" to (installReferrer ?: ""),
    "country" to (country ?: ""),
    "city" to (city ?: ""),
    "prov" to (prov ?: "")
  )
}
