/*
 * Groups a list of HotData entries under one integer category.
 */
package com.evveza.meiyingbrowser.model.entity.response

data class HotPagerData(val category: Int, val hots: List<HotData>)
