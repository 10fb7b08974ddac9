/*
 * Models the server's response envelope of status code, message and payload, and maps status codes
 * to outcomes. Each status predicate compares status_code with one fixed number. resultData
 * returns the payload only for code 200 and otherwise throws ApiException, with a message and flag
 * chosen by the first matching predicate. The free-trial code also sets LamaiSettings.freeTrial to
 * 0 before it throws.
 */
package com.evveza.meiyingbrowser.model.api

import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R

class ResponseData<T> : IResponse<T> {

    var status_code = 0

    var message: String? = ""

    var data: T? = null

    override fun isExpiredLogin(): Boolean {
        return 200011 == status_code
    }

    override fun isUserLogOut(): Boolean {
        return 200002 == status_code
    }

    override fun isOtherDeviceLogin(): Boolean {
        return 200023 == status_code
    }

    override fun getFreeTimesOut(): Boolean {
        return 100006 == status_code
    }

    override fun getUnSupportArea(): Boolean {
        return 200033 == status_code
    }

    /**
     * The checks run in a fixed order: other-device login, then expired login, then free trial
     * used up. Any other non-200 code falls through to a generic failure that uses the server
     * message, or a fallback string when message is null.
     */
    @get:Throws(ApiException::class)
    override val resultData: T
        get() {
            if (isSuccess()) {
                return if (data == null) Any() as T else data!!

            } else if (isOtherDeviceLogin()) {
                throw ApiException(
                    status_code,
                    message ?: MYApplication.application.getString(R.string.twice_login),
                    false
                )
            } else if (isExpiredLogin()) {
                // Unlike the other-device case, this branch ignores the server message and always
                // uses the local string.
                throw ApiException(

                    status_code,
                    MYApplication.application.getString(R.string.token_expired),
                    false
                )
            } else if (getFreeTimesOut()) {
                LamaiSettings.freeTrial = 0
                throw ApiException(
                    status_code,
                    "免费次数已用完",
                    true
                )
            }
            throw ApiException(
                status_code,
                message ?: MYApplication.application.getString(R.string.request_failed)
            )
        }

    override fun isSuccess(): Boolean {
        return 200 == status_code
    }
}
