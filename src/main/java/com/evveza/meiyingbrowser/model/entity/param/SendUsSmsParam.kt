/*
 * Bundles a captcha id, its answer and a mobile number; Gson serializes each field under its
 * SerializedName key.
 */
package com.evveza.meiyingbrowser.model.entity.param

import com.google.gson.annotations.SerializedName

data class SendUsSmsParam(

	@SerializedName("answer")
	var answer: String,

	@SerializedName("captcha_id")
	var captchaId: String,

	@SerializedName("mobile")
	var mobile: String,
)
