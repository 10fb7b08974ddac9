/*
 * Checks ShareWebViewActivity: given a WEB_VIEW_URL extra, it loads that address into web_view and
 * never allows mixed content; with no URL, it finishes at once.
 */
package com.evveza.meiyingbrowser.view.page.webview

import android.content.Intent
import android.webkit.WebView
import com.evveza.meiyingbrowser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareWebViewActivityTest {
    @Test
    fun opensTheSharedPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareWebViewActivity::class.java)
            .putExtra("WEB_VIEW_URL", "https://share.example/page")
        val activity = Robolectric.buildActivity(ShareWebViewActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://share.example/page", shadowOf(web).lastLoadedUrl)
        // An https page may not load http subresources.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    @Test
    fun closesWithoutAUrl() {
        // Built with no intent extras, so the activity gets no URL.
        val activity = Robolectric.buildActivity(ShareWebViewActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
