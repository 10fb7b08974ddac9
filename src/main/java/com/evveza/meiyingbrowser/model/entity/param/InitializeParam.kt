package com.evveza.meiyingbrowser.model.entity.param

import com.lorlario.lamaiads.database.LamaiSettings

/**
 * Defaults are read from LamaiSettings each time an instance is built.
 */
data class InitializeParam(
    val platform: String = "xiaomi",
    val android_id: String = LamaiSettings.getAndroidId(),//设备标识
    val oaid: String = LamaiSettings.getOaid(),//OAID
    val ua: String = LamaiSettings.getUserAgent(),//请求发起客户端的user-agent
)
