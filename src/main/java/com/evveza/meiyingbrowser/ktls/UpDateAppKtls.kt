/*
 * Downloads an update APK into the app's external Downloads directory. downLoadApk enqueues the
 * request with a DownloadCallback, whose onResponse calls writeResponse. writeResponse copies the
 * body into the file from getDownloadFile and reports start, progress, success or failure to the
 * ApkDownloadListener, each call wrapped in launchMainImmediate.
 */
package com.evveza.meiyingbrowser.ktls

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.evveza.meiyingbrowser.model.api.ApiFactory
import com.evveza.meiyingbrowser.model.entity.response.VersionData
import logging.Logger
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Does nothing on a null receiver; an IOException from close is printed, not thrown, so cleanup in
 * a finally block never replaces the copy's outcome.
 */
fun Closeable?.closeQuietly() {
    if (null != this) {
        try {
            close();
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
}

/**
 * Returns the File even when createNewFile fails; the FileOutputStream opened in writeResponse
 * truncates an existing file of the same name.
 */
fun getDownloadFile(context: Context, fileName: String?): File {
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    try {
        if (!file.exists()) {
            file.createNewFile();
        }

    } catch (ex: IOException) {
        ex.printStackTrace();
    }

    return file;

}

fun writeResponse(
    context: Context,
    fileName: String?,
    response: Response<ResponseBody>,
    listener: ApkDownloadListener
) {
    launchIoWithStart(
        onSubscription = {
            launchMainImmediate {
                Logger.log("downloadApk:Permission:onStart");
                listener.onStart();
            }
        },
        block = {
            var outputStream: FileOutputStream? = null;
            var inputStream: InputStream? = null;
            try {
                val responseBody: ResponseBody? = response.body();
                if (null != responseBody) {
                    val max = responseBody.contentLength();
                    inputStream = responseBody.byteStream();
                    val file = getDownloadFile(context, fileName);
                    outputStream = FileOutputStream(file);


                    // Copies in 1024-byte chunks, posting one onProgress per chunk with the share
                    // of contentLength written so far; for example, 512 of 2048 bytes gives (512.0
                    // / 2048 * 100).toInt() = 25.
                    var buf = ByteArray(1024);
                    var sum: Long = 0;
                    var len = 0;
                    len = inputStream.read(buf);
                    while (len != -1) {
                        outputStream.write(buf, 0, len);
                        sum += len;
                        val progress = (sum.toDouble() / max * 100).toInt();
                        launchMainImmediate {
                            listener.onProgress(progress);
                        }
                        len = inputStream.read(buf);
                    }
                    Logger.log("downloadApk:Permission:onSuccess");
                    // Success is reported only after the loop reaches end of stream and the output
                    // is flushed; both streams are closed afterwards in finally.
                    outputStream.flush();
                    val uri = Uri.fromFile(file)
                    launchMainImmediate {
                        listener.onSuccess(file = file, uri = uri)
                    }

                } else {
                    launchMainImmediate {
                        listener.onFail("responseBody为空");
                    }
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace();
                launchMainImmediate {
                    listener.onFail("FileNotFoundException")
                }

            } catch (e: IOException) {
                e.printStackTrace();
                launchMainImmediate {
                    listener.onFail("IOException")
                }
            } finally {
                outputStream.closeQuietly();
                inputStream.closeQuietly();
            }
        }
    )
}

/**
 * The request URL is versionData.website, and the API service is built with a
 * DownloadProgressListener that feeds the same listener.
 */
fun downLoadApk(context: Context, versionData: VersionData, listener: ApkDownloadListener) {
    launchMainImmediate {
        ApiFactory.getApiService(DownloadProgressListener(listener))
            .downloadApk(versionData.website).enqueue(
                DownloadCallback(
                    context = context,
                    versionData = versionData,
                    listener = listener
                )
            )
    }

}
