/*
 * Fixes how ResponseData.resultData turns a status code into data or an ApiException. failure
 * builds a response with the given code and message, reads resultData and returns the exception it
 * throws; if the read succeeds, the test fails. The cases are as follows. 200 returns data. 100006
 * sets freeTimesOut and zeroes LamaiSettings.freeTrial. 200011 replaces the server's message with
 * the token_expired string. Any other code keeps the server's message, or falls back to
 * request_failed when the message is null.
 */
package com.evveza.meiyingbrowser.model.api

import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.lorlario.lamaiads.database.LamaiSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseDataTest {
    private fun failure(code: Int, message: String? = null): ApiException {
        val response = ResponseData<String>().apply { status_code = code; this.message = message }
        try {
            response.resultData
        } catch (e: ApiException) {
            return e
        }
        // fail already throws; the throw below only gives this path a value of type Nothing so the
        // function compiles.
        fail("status $code passed")
        throw AssertionError()
    }

    @Test
    fun successUnwrapsTheData() {
        assertEquals("x", ResponseData<String>().apply { status_code = 200; data = "x" }.resultData)
    }

    @Test
    fun usedUpFreeTrialsClearTheTrialCount() {
        // Set to a non-zero value first, so the reset to 0 can be seen.
        LamaiSettings.freeTrial = 2
        val e = failure(100006)
        assertTrue(e.freeTimesOut)
        assertEquals(0, LamaiSettings.freeTrial)
    }

    @Test
    fun anExpiredLoginIgnoresTheServerMessage() {
        val e = failure(200011, "server text")
        assertEquals(MYApplication.application.getString(R.string.token_expired), e.message)
        // An expired login is not a used-up trial, so freeTimesOut stays false.
        assertFalse(e.freeTimesOut)
    }

    @Test
    fun otherCodesKeepTheServerMessageOrFallBack() {
        assertEquals("bad captcha", failure(100001, "bad captcha").message)
        // Code 500 with no message falls back to the request_failed string.
        assertEquals(MYApplication.application.getString(R.string.request_failed), failure(500).message)
    }
}
