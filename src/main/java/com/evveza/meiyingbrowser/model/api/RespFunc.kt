/*
 * An RxJava mapping step that unwraps a ResponseData to its resultData, so an ApiException raised
 * for a failed status code travels down the stream.
 */
package com.evveza.meiyingbrowser.model.api

import io.reactivex.rxjava3.functions.Function

class RespFunc<T> : Function<ResponseData<T>, T> {
    @Throws(ApiException::class)
    override fun apply(responseData: ResponseData<T>): T {
        val tResult = responseData.resultData
        return if (tResult == null) Any() as T else tResult
    }

}
