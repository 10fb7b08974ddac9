/*
 * Keeps the app's session and settings in SecurePreferences: the token, user details,
 * initialization and version data, search history, an authorization flag and a no-ad reward time.
 * Objects are saved as JSON through putJsonData, which picks the key from the data's type and also
 * stores the token carried by user-detail and initialization data. Readers parse the stored text
 * again on every call, so nothing is cached in memory.
 */
package com.evveza.meiyingbrowser.model.entity.local

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evveza.meiyingbrowser.model.entity.response.InitializeData
import com.evveza.meiyingbrowser.model.entity.response.UserDetailData
import com.evveza.meiyingbrowser.model.entity.response.VersionData
import com.evveza.meiyingbrowser.utils.SecurePreferences
import logging.Logger

object GlobalData {

    private const val noAdDate = "noad_date"
    private const val tokenKey = "tokenKey"
    private const val initializeDataKey = "initializeData"

    const val keyVersionData = "versionData"
    const val keyAuthorization = "authorization"
    private const val keyLoginData = "login_data"//登录信息
    const val keyUserDetailData = "keyUserDetailData"
    const val keySearchHistory = "keyPushEnable"
    const val keyAndroidID = "new_keyAndroidID"

    /**
     * Each read goes to SecurePreferences, and the backing field is only the default used when no
     * token is stored.
     */
    var token: String? = null
        get() {
            return SecurePreferences.getString(tokenKey,
                field)
        }
        private set

    fun saveToken(token: String)
    {
        SecurePreferences.putString(
            tokenKey,
            token
        )
    }

    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()


    //是否登陆了
    fun getUserDetailData(): UserDetailData? {
        val str: String? = SecurePreferences
            .getString(keyUserDetailData, "")
        // Missing or empty text gives null, so a null result means no user details are stored.
        return if (str.isNullOrEmpty()) null else Gson().fromJson<UserDetailData>(
            str,
            UserDetailData::class.java
        )
    }

    fun clearSearchHistory() {
        SecurePreferences.putString(GlobalData.keySearchHistory, "")
    }


    /**
     * 保存历史
     */
    fun saveSearchHistory(msg: String) {

        // The newest term goes first: with 10 stored, adding one makes 11 and the oldest one, at
        // the end, is dropped, so at most 10 remain. A repeated term is stored again, not merged.
        val searchHistory: ArrayList<String> = getSearchHistory() ?: ArrayList()
        searchHistory.add(0, msg)
        if (searchHistory.size > 10) {
            searchHistory.removeAt(searchHistory.size - 1)
        }
        val json = Gson().toJson(searchHistory)
        SecurePreferences.putString(GlobalData.keySearchHistory, json)
    }


    /**
     * 获取最近搜索的关键词
     */
    fun getSearchHistory(): ArrayList<String>? {
        val json = SecurePreferences.getString(GlobalData.keySearchHistory, null)
        // Gson returns null for a missing or empty stored value, so after clearSearchHistory this
        // gives null rather than an empty list.
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }



    /**
     * 保存登录状态
     */
    fun putIsAuthorization() {
        SecurePreferences.putBoolean(GlobalData.keyAuthorization, true)
    }

    /**
     * 清空登录状态
     */
    fun loginOut() {
        SecurePreferences.remove(GlobalData.keyLoginData)
        SecurePreferences.remove(GlobalData.keyUserDetailData)
        // keyAuthorization is not removed here, so getIsAuthorization keeps its value after
        // logging out.
        SecurePreferences.remove(GlobalData.tokenKey)
    }

    // 检测是否已经登录
    fun getIsAuthorization(): Boolean {
        return SecurePreferences.getBoolean(GlobalData.keyAuthorization, false)
    }





    val initializeData: InitializeData?
        get() {
            val str: String? = SecurePreferences.getString(
                initializeDataKey, null
            )
            // Parsed again on each access, and null when nothing was saved under
            // initializeDataKey.
            return if (str != null) Gson().fromJson(
                str,
                InitializeData::class.java
            ) else null
        }

    fun <T> putJsonData(data: T, key: String? = "") {

        if (data == null) {
            Logger.log("数据为空，取消保存")
            return
        }
        // The three known types use fixed keys and ignore the key argument; any other type needs a
        // non-null, non-empty key or nothing is saved.
        val mKey = if (data is UserDetailData) {
            saveToken(data.token)
            keyUserDetailData
        } else if (data is VersionData) {
            keyVersionData
        } else if (data is InitializeData) {
            saveToken(data.token)
            initializeDataKey
        }else if (key == null || key.length == 0) {
            Logger.log("key 错误，取消保存")
            return
        }else key
        // Saved with the shared gson, so Date fields are written in the yyyy-MM-dd HH:mm:ss
        // pattern.
        SecurePreferences.putString(mKey , gson.toJson(data))
    }

    //去广告
    fun saveNoAdReward() {
        SecurePreferences.putLong(noAdDate, System.currentTimeMillis())
    }

    /**
     * 获取广告奖励的时间
     *
     * @return 上次获得广告奖励的时间（毫秒数）
     */
    fun getNoAdReward(): Long {
        // Milliseconds since the epoch, or 0 if saveNoAdReward was never called.
        return SecurePreferences.getLong(noAdDate, 0)
    }

}
