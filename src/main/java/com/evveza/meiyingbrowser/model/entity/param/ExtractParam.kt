/*
 * Request body that carries nothing but one image string.
 */
package com.evveza.meiyingbrowser.model.entity.param

data class ExtractParam(
    val image: String
)
