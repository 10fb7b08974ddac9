/*
 * Feedback request body with question and content; mobile is optional and defaults to null.
 */
package com.evveza.meiyingbrowser.model.entity.param

data class FeedBackParam(
    val question: String,
    val content: String,
    val mobile: String? = null
)
