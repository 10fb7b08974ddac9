/*
 * Shows one web page, passed in through an intent extra, in a WebView with a horizontal progress
 * bar and a loading indicator. The address is read and loaded in initialize. initViews applies the
 * WebView settings and installs a client that hides the loading indicator once a page finishes or
 * fails. The chrome client follows load progress, and at 100 percent it replaces the stored
 * address with the one the WebView ended on, so url reflects redirects. An SSL failure shows a
 * dialog, and the user's choice there either proceeds with the load or cancels it.
 */
package com.evveza.meiyingbrowser.view.page.webview

import android.app.AlertDialog
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.BaseActivity
import logging.Logger

class ShareWebViewActivity: BaseActivity() {

    /**
     * findViewById returns null until a layout containing this id is attached, so the first read
     * must come after the content view is set.
     */
    private val progressBar by lazy {
        findViewById<ProgressBar>(R.id.progress_horizontal)
    }

    private val webView by lazy {
        findViewById<WebView>(R.id.web_view)
    }

    /**
     * Starts as the intent extra and is overwritten with the WebView's current address each time a
     * load reaches 100 percent.
     */
    private var url: String? = null


    override fun getLayoutId(): Int = R.layout.activity_share_webview

    override fun initialize() {
        super.initialize()
        url = intent.getStringExtra("WEB_VIEW_URL")
        // A missing or empty extra closes the activity at once, and the return keeps the WebView
        // from being touched.
        if(url.isNullOrEmpty()){
            finish()
            return
        }
        webView.loadUrl(url!!)
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.setProgress(newProgress)
                // Progress runs from 0 to 100. For example, 40 keeps the bar visible at 40, while
                // 100 hides it. INVISIBLE keeps the bar's space, so the layout does not shift.
                if (newProgress == 100) {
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
        showDefaultLoading()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                Logger.log("onPageFinished:url：${url}")
                // The qualifier makes this call the activity's hideLoading rather than a member of
                // the anonymous client.
                this@ShareWebViewActivity.hideLoading()
            }
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                this@ShareWebViewActivity.hideLoading()
                Logger.log("onReceivedError:error：${error}")
            }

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
                super.onReceivedSslError(view, handler, error)
            }
        })
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // Every load goes to the network and ignores cached copies. With mixed content never
        // allowed, an HTTPS page cannot pull in plain HTTP resources.
        webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.settings.domStorageEnabled = true
    }
}
