/*
 * Status-bar helpers: its color, whether content lays out under it, and the shade of its icons.
 */
package com.evveza.meiyingbrowser.utils.statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

fun setStatusBarColor(activity: Activity, color: Int) {
    // Without this flag the window does not draw the bar background, and statusBarColor has no
    // effect.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.statusBarColor = color
}

/** Lays the content out under the status bar (true) or below it (false). */
fun translucentStatusBar(activity: Activity, translucent: Boolean) {
    val decor = activity.window.decorView
    val layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // Only the two layout bits change; for example, false clears both and leaves any other flags
    // as they were.
    decor.systemUiVisibility =
        if (translucent) decor.systemUiVisibility or layout else decor.systemUiVisibility and layout.inv()
}

/** Light icons on the status bar. */
fun cancelLightStatusBar(activity: Activity) {
    val decor = activity.window.decorView
    decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}
