package com.evveza.meiyingbrowser.model.entity.bean

/** One engine of SearchEngineAdapter: its name, the URL a query is appended to, its icon. */
data class SearchEngineData(val title: String, val url: String, val iconResourceId: Int)
