/*
 * Holds the WeChat payment fields returned by the server. Gson reads the JSON key "package" into
 * packageName because package is a Kotlin keyword.
 */
package com.evveza.meiyingbrowser.model.entity.response

import com.google.gson.annotations.SerializedName

data class WeChatPayData(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @SerializedName("package")
    val packageName: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
