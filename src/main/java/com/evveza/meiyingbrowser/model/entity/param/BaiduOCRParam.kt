/*
 * Request body pairing an image string with a list of PathData rectangles.
 */
package com.evveza.meiyingbrowser.model.entity.param

data class BaiduOCRParam(
    val image: String,
    val rectangle: ArrayList<PathData>
)
