/*
 * Maps a response of a log id, a result count and a list of recognised items onto nested
 * Serializable classes via Gson field names.
 */
package com.evveza.meiyingbrowser.model.entity.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * resultNum is read from its own key and is not computed from the size of result.
 */
data class OCRSceneData(
    @SerializedName("log_id")
    var logId: Long,
    @SerializedName("result")
    var result: List<Result>,
    @SerializedName("result_num")
    var resultNum: Int
) : Serializable {
    /**
     * Each item has a keyword, a root and a Double score, and baikeInfo is nullable so items
     * without it still parse.
     */
    data class Result(
        @SerializedName("baike_info")
        var baikeInfo: BaikeInfo?,
        @SerializedName("keyword")
        var keyword: String,
        @SerializedName("root")
        var root: String,
        @SerializedName("score")
        var score: Double
    ) : Serializable {
        /**
         * All three fields are nullable, so callers must check each before use.
         */
        data class BaikeInfo(
            @SerializedName("baike_url")
            var baikeUrl: String?,
            @SerializedName("description")
            var description: String?,
            @SerializedName("image_url")
            var imageUrl: String?
        ) : Serializable
    }
}
