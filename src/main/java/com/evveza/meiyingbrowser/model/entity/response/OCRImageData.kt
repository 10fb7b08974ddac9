/*
 * Gson fills this class from a JSON task response, keyed by @SerializedName. Every timestamp is
 * kept as a raw string, not parsed into a date.
 */
package com.evveza.meiyingbrowser.model.entity.response

import com.google.gson.annotations.SerializedName

data class OCRImageData(
    @SerializedName("completed_at")
    var completedAt: String,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("processed_at")
    var processedAt: String,
    @SerializedName("progress")
    var progress: Int,
    @SerializedName("state")
    var state: Int,
    @SerializedName("task_id")
    var taskId: String
)
