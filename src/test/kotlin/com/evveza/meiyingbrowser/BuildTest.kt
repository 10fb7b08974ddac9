/*
 * Checks SessionCookieJar's rule for where cookies come from and where they go. A cookie in a
 * response from a non-login URL is dropped. A cookie from the login URL is kept and sent to other
 * paths on the same host. The login URL itself is sent none.
 */
package com.evveza.meiyingbrowser

import com.evveza.meiyingbrowser.model.api.cookie.SessionCookieJar
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BuildTest {
    @Test
    fun cookiesComeFromLoginAndGoEverywhereButLogin() {
        val jar = SessionCookieJar()
        val login = "http://127.0.0.1/api/login".toHttpUrl()
        val other = "http://127.0.0.1/api/user".toHttpUrl()
        // An expiry one minute ahead stops the cookie from counting as expired while the test
        // runs.
        val cookie = Cookie.Builder().name("sid").value("1").domain("127.0.0.1")
            .expiresAt(System.currentTimeMillis() + 60_000).build()
        jar.saveFromResponse(other, listOf(cookie))
        // Empty here, showing that the save from the non-login URL was ignored.
        assertTrue(jar.loadForRequest(other).isEmpty())
        jar.saveFromResponse(login, listOf(cookie))
        assertEquals(listOf(cookie), jar.loadForRequest(other))
        assertTrue(jar.loadForRequest(login).isEmpty())
    }
}
