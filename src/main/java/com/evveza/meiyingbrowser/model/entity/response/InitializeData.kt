package com.evveza.meiyingbrowser.model.entity.response

/**
 * 初始化
 */
data class InitializeData(val mod: String, val contact: String, val token: String)
