/*
 * Holds a version record of website, force flag, version string and description, and is
 * Serializable.
 */
package com.evveza.meiyingbrowser.model.entity.response

import java.io.Serializable

data class VersionData(
    val website: String,
    var force: Boolean,
    val version: String,
    val description: String
) : Serializable
