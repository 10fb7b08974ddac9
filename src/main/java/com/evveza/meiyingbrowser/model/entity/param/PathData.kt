/*
 * Holds an integer rectangle: left and top offset, width and height.
 */
package com.evveza.meiyingbrowser.model.entity.param

data class PathData(
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int
)
