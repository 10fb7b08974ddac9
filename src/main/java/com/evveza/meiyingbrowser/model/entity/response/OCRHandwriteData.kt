/*
 * Gson maps a two-key JSON response onto this class: a processed image string and a log id.
 */
package com.evveza.meiyingbrowser.model.entity.response

import com.google.gson.annotations.SerializedName

data class OCRHandwriteData(
    @SerializedName("image_processed")
    var imageProcessed: String,
    @SerializedName("log_id")
    var logId: Long
)
