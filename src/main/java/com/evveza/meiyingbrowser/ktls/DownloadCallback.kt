/*
 * Handles the Retrofit result of an APK download: failures and bodiless responses reach the
 * ApkDownloadListener via launchMainImmediate, and any other response goes to writeResponse, saved
 * as the version string plus ".apk".
 */
package com.evveza.meiyingbrowser.ktls

import android.content.Context
import com.evveza.meiyingbrowser.model.entity.response.VersionData
import logging.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadCallback(
    private val context: Context,
    private val versionData: VersionData,
    private val listener: ApkDownloadListener
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
        Logger.log("downloadApk:onFailure");
        launchMainImmediate {
            listener.onFail(t.message)
        }

    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        Logger.log("downloadApk:Permission:start to write to disk");

        // A null response and a response without a body both end here, so writeResponse only
        // receives a response whose body was present.
        if (null == response?.body()) {
            launchMainImmediate {
                listener.onFail("responseBody is null")
            }
            return;
        }
        writeResponse(
            context = context,
            fileName = versionData.version + ".apk",
            response = response,
            listener = listener
        )
    }


}
