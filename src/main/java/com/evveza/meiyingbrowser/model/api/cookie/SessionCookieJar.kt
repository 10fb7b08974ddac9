/*
 * Keeps session cookies in memory for OkHttp. Only responses whose path contains "login" are
 * saved; expired cookies are dropped first and the new ones are appended. Cookies from every other
 * response are discarded. Requests to a login path get no cookies, and all other requests get the
 * whole store, whatever their host. Both methods are synchronized on the jar, so their list
 * updates do not interleave.
 */
package com.evveza.meiyingbrowser.model.api.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionCookieJar: CookieJar {
    private val cookiesStore: MutableList<Cookie> = ArrayList()
    private val pathLogin: String = "login"
    private val pathRegister: String = "register"
    private val whiteList :List<String> = listOf(pathLogin,pathRegister)
    @Synchronized
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        // 登入接口返回空集合，否则返回有值的 Cookie
        return if (url.encodedPath.contains(pathLogin)) {
            //login 接口应该返回一个空的 cookies
            mutableListOf()
        }else{
            // A copy is returned so callers never hold the live list outside the lock.
            cookiesStore.toMutableList()
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val firstPath = whiteList.first()
        if (url.encodedPath.contains(firstPath)) {
            // 清洗  cookiesStore
            checkAllCookies()
            cookiesStore.addAll(cookies)
        }
    }

    private fun checkAllCookies() {
        cookiesStore.removeAll { cookie -> isCookieExpired(cookie) }
    }
    private fun isCookieExpired(cookie: Cookie): Boolean {
        return cookie.expiresAt <System.currentTimeMillis()
    }
}
