/*
 * Gson fills these nested data classes from a JSON OCR response, matching each property by its
 * @SerializedName key. The top-level object holds a list of paragraph results and a list of word
 * results, each with its own count field.
 */
package com.evveza.meiyingbrowser.model.entity.response

import com.google.gson.annotations.SerializedName

data class OCRData(
    @SerializedName("language")
    var language: Int,
    @SerializedName("log_id")
    var logId: Long,
    @SerializedName("paragraphs_result")
    var paragraphsResult: List<ParagraphsResult>,
    @SerializedName("paragraphs_result_num")
    var paragraphsResultNum: Int,
    @SerializedName("words_result")
    var wordsResult: List<WordsResult>,
    @SerializedName("words_result_num")
    var wordsResultNum: Int
) {
    /**
     * Holds only the integer list from words_result_idx and no text of its own.
     */
    data class ParagraphsResult(
        @SerializedName("words_result_idx")
        var wordsResultIdx: List<Int>
    )

    data class WordsResult(
        @SerializedName("probability")
        var probability: Probability,
        @SerializedName("words")
        var words: String
    ) {
        /**
         * variance is the only property in this response declared nullable.
         */
        data class Probability(
            @SerializedName("average")
            var average: Double,
            @SerializedName("min")
            var min: Double,
            @SerializedName("variance")
            var variance: Double?
        )
    }
}
