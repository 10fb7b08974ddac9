/*
 * Initialization request body whose defaults read the device ID, OAID and user agent from
 * LamaiSettings at construction, with platform given a fixed default string.
 */
package com.evveza.meiyingbrowser.model.entity.param

import com.lorlario.lamaiads.database.LamaiSettings

data class InitializeParam(
    val platform: String = "xiaomi",
    val android_id: String = LamaiSettings.androidId,//设备标识
    val oaid: String = LamaiSettings.oaid,//OAID
    val ua: String = LamaiSettings.userAgent,//请求发起客户端的user-agent
)
