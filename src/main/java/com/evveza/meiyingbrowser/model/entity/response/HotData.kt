/*
 * Pairs a display title with the URL it points to.
 */
package com.evveza.meiyingbrowser.model.entity.response

data class HotData(val title: String, val url: String)
