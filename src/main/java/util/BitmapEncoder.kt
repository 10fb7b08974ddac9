/*
 * Converts a bitmap to Base64 text by compressing it to PNG in memory, and turns text back into a
 * bitmap by decoding the Base64 and passing the bytes to BitmapFactory.
 */
package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Bitmaps to and from the Base64 PNG text the server takes and answers.
 */
object BitmapEncoder {
    fun encode(bitmap: Bitmap): String? {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect; a failed compression returns null
        // instead of text.
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return null
        // NO_WRAP keeps the text on one line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun decode(base64: String): Bitmap {
        // DEFAULT also accepts text that has line breaks, so both wrapped and unwrapped input
        // decode.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
