/*
 * Wraps one encrypted SharedPreferences file behind typed put, get and remove calls. init must run
 * before any other call, because until then every accessor throws a RuntimeException from
 * checkInitialized. Writes go through apply, which updates the in-memory values at once and writes
 * them to disk in the background.
 */
package com.evveza.meiyingbrowser.utils

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import logging.Logger

/**
 * 安全的 SharedPreferences 封装类
 * 键使用 AES256-SIV、值使用 AES256-GCM 加密存储，主密钥存储在 Android Keystore
 */
object SecurePreferences {

    /**
     * Both this spec and the alias below are resolved when the object is first accessed, before
     * init runs, so any Keystore error appears on that first access.
     */
    private val keySpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC

    // 初始化主密钥（AES-256）
    private val masterKeyAlias: String = MasterKeys.getOrCreate(keySpec)

    // 加密后的 SharedPreferences
    private var prefs: SharedPreferences? = null
    private var appContext: Context? = null

    /**
     * 初始化
     * @param context 上下文
     */
    fun init(context: Context) {
        // Only the application context is kept, so the singleton holds no reference to an
        // Activity.
        appContext = context.applicationContext
        // Calling init again replaces prefs with a new instance that uses the same file and the
        // same key alias.
        prefs = EncryptedSharedPreferences.create(
            "user_data", // 存储文件名
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // 确保已初始化
    private fun checkInitialized() {
        if (appContext == null || prefs == null) {
            throw RuntimeException("尚未初始化")
        }
    }

    fun putString(key: String, value: String) {
        checkInitialized()
        prefs?.edit ()?.putString(key, value)?.apply ()
    }

    fun getString(key: String, defValue: String?): String? {
        checkInitialized()
        // The elvis fallback applies only when prefs is null, and checkInitialized has already
        // ruled that case out.
        return prefs?.getString(key, defValue)?:defValue
    }

    fun putLong(key: String, value: Long) {
        checkInitialized()
        prefs?.edit()?.putLong(key, value)?.apply ()
    }

    @Suppress("SameParameterValue")
    fun getLong(key: String, defValue: Long): Long {
        checkInitialized()
        return prefs?.getLong(key, defValue)?:defValue
    }

    /**
     * 删除指定键的数据
     */
    fun remove(key: String) {
        checkInitialized()
        Logger.log("remove: $key")
        prefs?.edit ()?.remove(key)?.apply ()
    }




    @Suppress("SameParameterValue")
    fun putBoolean(key: String, value: Boolean) {
        checkInitialized()
        prefs?.edit()?.putBoolean(key, value)?.apply ()
    }

    /**
     * The second parameter is the default that is returned when the key is absent.
     */
    fun getBoolean(key: String, value: Boolean): Boolean {
        checkInitialized()
        return prefs?.getBoolean(key, value)?:value
    }

}
