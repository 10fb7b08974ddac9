/*
 * Holds a user record for Gson, with mobile the only nullable field, vipExpireTime a Long and a
 * login flag, and it can be passed whole because it is Serializable.
 */
package com.evveza.meiyingbrowser.model.entity.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserDetailData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("mobile")
    var mobile: String?,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("vip_expire_time")
    var vipExpireTime: Long,
    @SerializedName("is_login")
    var isLogin: Boolean
) : Serializable
