/*
 * Encodes a Bitmap into an in-memory byte array, PNG at quality 100 by default; PNG, being
 * lossless, ignores quality.
 */
package com.evveza.meiyingbrowser.ktls

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.compressToBytes(
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100 // 0-100
): ByteArray {
    return ByteArrayOutputStream().apply {
        compress(compressFormat, quality, this)
    }.toByteArray()
}
