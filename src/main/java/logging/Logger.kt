/*
 * Writes log lines through LogHelper, which drops any message whose priority is below a changeable
 * minimum. Logger and logE are thin entry points that fix the priority at DEBUG, INFO or ERROR,
 * and every line goes out under the same tag.
 */
package logging

import android.util.Log

/**
 * The app's log output, through android.util.Log under one tag. Messages below the level set with
 * setLevel are dropped; Int.MIN_VALUE lets every message through.
 */
object LogHelper {
    private const val TAG = "MeiyingBrowser"
    /**
     * Starts at INFO, so Logger.log's DEBUG messages are dropped until setLevel lowers the level.
     */
    private var level = Log.INFO

    fun setLevel(level: Int) {
        this.level = level
    }

    /**
     * Always uses ERROR, so the message passes unless the level is set above ERROR.
     */
    fun print(msg: String) = print(Log.ERROR, msg)

    internal fun print(priority: Int, msg: Any?) {
        // A null msg becomes the text "null" through Kotlin's nullable toString, rather than
        // throwing.
        if (priority >= level) Log.println(priority, TAG, msg.toString())
    }
}

object Logger {
    @JvmStatic
    fun log(msg: Any?) = LogHelper.print(Log.DEBUG, msg)

    @JvmStatic
    fun info(msg: Any?) = LogHelper.print(Log.INFO, msg)

    @JvmStatic
    fun error(msg: Any?) = LogHelper.print(Log.ERROR, msg)
}

fun logE(msg: Any?) = Logger.error(msg)
