package com.evveza.meiyingbrowser.model.api

/**
 * A server answer other than success: its status code and message; freeTimesOut when the free
 * trials are used up.
 */
class ApiException(val code: Int, override val message: String, val freeTimesOut: Boolean = false) :
    Exception(message)
