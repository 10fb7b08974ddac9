package com.evveza.meiyingbrowser.model.entity.response

/**
 * 获取验证码
 */
data class CaptchaData(val captcha_id: String, val image: String)
