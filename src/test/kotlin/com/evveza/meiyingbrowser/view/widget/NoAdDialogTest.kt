/*
 * Shows NoAdDialog in a bare FragmentActivity and checks its two buttons. Confirm shows the
 * no_ad_body text, runs onConfirmListener once and removes the dialog. Cancel removes it without
 * running the listener.
 */
package com.evveza.meiyingbrowser.view.widget

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evveza.meiyingbrowser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoAdDialogTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at 0 in both.
     */
    private var confirmed = 0

    private fun show(): Pair<FragmentActivity, NoAdDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = NoAdDialog().apply { onConfirmListener = { confirmed++ } }
        // showNow commits at once, so requireView works on the next line.
        dialog.showNow(activity.supportFragmentManager, "NoAdDialog")
        return activity to dialog
    }

    @Test
    fun confirmRunsTheListenerAndCloses() {
        val (activity, dialog) = show()
        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.no_ad_body), view.findViewById<TextView>(R.id.body).text.toString())
        view.findViewById<TextView>(R.id.confirm_button).performClick()
        // Dismissing commits its removal later; running pending transactions lets the lookup by
        // tag see it.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("NoAdDialog"))
    }

    @Test
    fun cancelOnlyCloses() {
        val (activity, dialog) = show()
        dialog.requireView().findViewById<TextView>(R.id.cancel_button).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(0, confirmed)
        assertFalse(dialog.isAdded)
    }
}
