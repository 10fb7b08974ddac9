/*
 * Checks addNavPadding inside a root that fits system windows. After status-bar and navigation-bar
 * insets are dispatched from the root, the view's bottom padding must be its own padding plus the
 * navigation bar height. The root must still apply the status bar as its own top padding.
 */
package com.evveza.meiyingbrowser.ktls

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavPaddingTest {
    @Test
    fun theViewGetsTheNavigationBarAndItsRootStillFitsTheBars() {
        val app = RuntimeEnvironment.getApplication()
        val root = FrameLayout(app).apply { fitsSystemWindows = true }
        val view = View(app).apply { setPadding(0, 0, 0, 10) }
        root.addView(view)
        // Called before the insets are dispatched, so whatever it installs is already in place
        // when they arrive.
        addNavPadding(view)
        root.dispatchApplyWindowInsets(WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build())
        // The view's own 10 plus the 48-pixel navigation bar inset gives 58.
        assertEquals(58, view.paddingBottom)
        // The root still takes the 24-pixel status bar inset as its top padding.
        assertEquals(24, root.paddingTop)
    }
}
