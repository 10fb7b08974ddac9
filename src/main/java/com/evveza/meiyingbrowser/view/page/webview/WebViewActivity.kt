/*
 * Opens a page under a fixed base address in a WebView, with a back button, a marquee title and a
 * trailing icon that hands the current page to another app. The WEB_VIEW_URL extra is appended to
 * the base and loaded with a tenant header. The optional WEB_VIEW_TITLE extra fills the title.
 * Load progress drives the horizontal bar, and a finished load stores the WebView's final address
 * in url, which the icon's click later sends out as an ACTION_VIEW intent. Leaving through back
 * always reports RESULT_OK to the caller.
 */
package com.evveza.meiyingbrowser.view.page.webview

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArrayMap
import com.bumptech.glide.Glide
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.view.widget.AlwaysMarqueeTextView
import logging.Logger

class WebViewActivity: BaseActivity() {

    private val backButton by lazy {
        findViewById<ImageView>(R.id.back)

    }

    private val titleView by lazy {
        findViewById<AlwaysMarqueeTextView>(R.id.title)
    }

    private val endFunctionText by lazy {
        findViewById<TextView>(R.id.end_function_text)
    }

    /**
     * Unlike the other views this one is public. It shows a refresh image that Glide loads in
     * initViews.
     */
    val endFunctionIcon by lazy {
        findViewById<ImageView>(R.id.end_function_icon)
    }

    private val progressBar by lazy {
        findViewById<ProgressBar>(R.id.progress_horizontal)

    }

    private val webView by lazy {
        findViewById<WebView>(R.id.web_view)
    }

    /**
     * Resolves the same view id as webView, so both refer to one WebView. All loading, settings
     * and clients below go through this property.
     */
    private val webViewSecond by lazy {
        findViewById<WebView>(R.id.web_view)
    }

    private var url: String? = null
    private var title: String? = null

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun initialize() {
        super.initialize()
        // A missing extra stays null and closes the activity below. A present extra, even an empty
        // one, is prefixed, so url is never empty after this line. For example, an extra of /news
        // becomes the base followed by /news.
        url = intent.getStringExtra("WEB_VIEW_URL")?.let { "https://portal.example$it" }
        title = intent.getStringExtra("WEB_VIEW_TITLE")
        if(url.isNullOrEmpty()){
            finish()
            return
        }
        // Without a title extra, the title view keeps whatever text the layout gives it.
        if(!title.isNullOrEmpty()){
            titleView.text = title
        }

        // The tenant header, whose value comes from a string resource, is passed as an extra
        // header map with this load request.
        webViewSecond.loadUrl(url!!, ArrayMap<String, String>().apply {
            put("tenant",getString(R.string.tenant_id))
        })
        webViewSecond.setWebChromeClient(object :WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.setProgress(newProgress)
                if (newProgress == 100) {
                    // Keeps url at the address the page ended on, including any redirects, so the
                    // end icon's click opens the page actually shown.
                    url = view.url
                    Logger.log("url:${url}")
                    progressBar.visibility = View.INVISIBLE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        })

    }

    override fun initViews() {
        Glide.with(this).load(R.mipmap.ic_refresh).into(endFunctionIcon)
        backButton.setOnClickListener {
            onBackPressed()
        }
        // Sends whatever url held after the last completed load to any app that handles
        // ACTION_VIEW for that address.
        endFunctionIcon.setOnClickListener {
            val uri = Uri.parse(this.url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        webViewSecond.settings.javaScriptEnabled = true
        webViewSecond.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                Logger.log("onPageFinished:url：${url}")
            }
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Logger.log("onReceivedError:error：${error}")
            }

            // The load waits on the user. Confirm calls proceed and continues despite the
            // certificate error, while cancel calls cancel and stops the request.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                val builder = AlertDialog.Builder(view.context)
                builder.setMessage(getString(R.string.webview_ssl_verifyfail))
                builder.setPositiveButton(getString(R.string.alert_dialog_confirm)) { _, _ ->
                    handler.proceed()
                }
                builder.setNegativeButton(getString(R.string.alert_dialog_cancel)) { _, _ ->
                    handler.cancel()
                }
                val dialog = builder.create()
                dialog.show()
            }
        })
        webViewSecond.settings.useWideViewPort = true
        webViewSecond.settings.loadWithOverviewMode = true
        // Every load skips the cache and goes to the network. Because mixed content is never
        // allowed, an HTTPS page cannot load plain HTTP resources.
        webViewSecond.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webViewSecond.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webViewSecond.settings.domStorageEnabled = true
    }

    override fun onBackPressed() {
        // The result must be set before the activity finishes to reach the caller
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
