/*
 * Holds an event code that defaults to ACTIVE, an app key and nullable device identifiers.
 */
package com.lorlario.lamaiads.model

internal data class AnalysisParam(
    var event_code:String="ACTIVE",
    var app_key:String="",
    val android_id:String?="",
    val imei:String?="",
    val oaid:String?=""
)
