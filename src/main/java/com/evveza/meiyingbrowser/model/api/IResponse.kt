/*
 * Read-only view of a server envelope: success and account-state checks, plus the typed payload.
 */
package com.evveza.meiyingbrowser.model.api

/**
 * What the app reads of the server's envelope.
 */
interface IResponse<T> {
    fun isSuccess(): Boolean
    fun isExpiredLogin(): Boolean
    fun isUserLogOut(): Boolean
    fun isOtherDeviceLogin(): Boolean
    fun getFreeTimesOut(): Boolean
    fun getUnSupportArea(): Boolean
    val resultData: T
}
