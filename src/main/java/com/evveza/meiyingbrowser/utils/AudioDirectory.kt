/*
 * Returns the path of an audio folder under the app's private files directory, ending in a
 * separator, and creates the folder if it is missing.
 */
package com.evveza.meiyingbrowser.utils

import android.content.Context

import java.io.File

object AudioDirectory {


    fun getAudioPath(context: Context): String {
        val path = context.filesDir.toString() + File.separator + "audio" + File.separator
        val audio = File(path)
        if (!audio.exists()) {
            audio.mkdirs()
        }
        return path
    }

}
