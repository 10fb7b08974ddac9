/*
 * Opens WebViewActivity on one of three documents, passing a relative page path in the
 * WEB_VIEW_URL extra and a screen title in WEB_VIEW_TITLE.
 */
package com.evveza.meiyingbrowser.ktls

import android.app.Activity
import android.content.Intent
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.view.page.webview.WebViewActivity

fun openUserAgreement(ac: Activity) {
    val intent = Intent(ac, WebViewActivity::class.java)
    // The path is relative, so WebViewActivity must resolve it against a base address of its own.
    intent.putExtra("WEB_VIEW_URL", "/protocol.html")
    intent.putExtra("WEB_VIEW_TITLE", "用户协议")
    ac.startActivity(intent)
}

fun openPaidAgreement(ac: Activity) {
    val intent = Intent(ac, WebViewActivity::class.java)
    intent.putExtra("WEB_VIEW_URL", "/paid.html")
    intent.putExtra("WEB_VIEW_TITLE", "付费协议")
    ac.startActivity(intent)
}

fun openPrivacyPolicy(ac: Activity) {
    val intent = Intent(ac, WebViewActivity::class.java)
    intent.putExtra("WEB_VIEW_URL", "/privacy.html")
    // This title comes from a string resource, unlike the literal titles of the other two pages.
    intent.putExtra("WEB_VIEW_TITLE", ac.getString(R.string.need_use_invite_code))
    ac.startActivity(intent)
}
