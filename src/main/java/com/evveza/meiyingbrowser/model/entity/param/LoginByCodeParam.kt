/*
 * Login request body holding a code and a mobile number.
 */
package com.evveza.meiyingbrowser.model.entity.param

data class LoginByCodeParam(
    val code: String,
    val mobile: String
)
