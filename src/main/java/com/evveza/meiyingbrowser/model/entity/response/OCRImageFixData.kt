/*
 * Holds an image string and a log_id string, with property names spelled as their keys.
 */
package com.evveza.meiyingbrowser.model.entity.response

data class OCRImageFixData(
    val image: String,
    val log_id: String
)
