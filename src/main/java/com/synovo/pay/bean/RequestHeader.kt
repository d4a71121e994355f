package com.synovo.pay.bean

/**
 * Every field is nullable but defaults to an empty string, so a header built without arguments
 * holds only empty values. Null appears only when a caller assigns it explicitly.
 */
data class RequestHeader(
  /** 包名 */
  var applicationId: String? = "",
  /** 版本号 */
  var versionCode: String? = "",
  /** 版本名 */
  var versionName: String? = "",
  /** 设备id */
  var deviceId: String? = "",
  /** 品牌 */
  var brand: String? = "",
  /** 设备型号 */
  var model: String? = "",
  /** 系统版本 */
  var release: String? = "",
  /** 渠道 */
  var channel: String? = "",
  /** 系统名称 */
  var os: String? = "",
  /** md5 */
  var md5: String? = "",
  /** 应用名 */
  var appName: String? = "",
  /** 渠道id */
  var SEChannelId: String? = "",
  /** 渠道名称 */
  var SEChannelName: String? = "",
  /** distinct id */
  var seDistinctId: String? = "",
  /** gaid */
  var seGaid: String? = "",
  /** androidID */
  var androidID: String? = "",
  /** 凭证 */
  var token: String? = "",
  /** 语言 */
  var language: String? = "",
  /** casual token */
  var casualToken: String? = "",
  /** 安装来源 */
  var installReferrer: String? = "",
  /** 国家 */
  var country: String? = "",
  /** 城市 */
  var city: String? = "",
  /** 省份 */
  var prov: String? = ""
)
