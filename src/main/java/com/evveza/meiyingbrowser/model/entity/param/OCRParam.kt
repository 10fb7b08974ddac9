/*
 * Request body pairing an image string with an image_mark string.
 */
package com.evveza.meiyingbrowser.model.entity.param

data class OCRParam(
    val image: String,
    val image_mark: String
)
