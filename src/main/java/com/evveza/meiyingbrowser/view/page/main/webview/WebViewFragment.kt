/*
 * Hosts one browser page inside the main screen: a WebView under a top bar with back, pages and
 * home buttons, owned by a HomeFragment that creates and removes it. initView wires the buttons,
 * sets up the WebView and registers a back-press callback. initData attaches observers on the
 * activity-scoped MainViewModel and a progress listener. Each finished page load outside private
 * browsing is saved to history and handed to homeFragment. Back walks the WebView history first
 * and asks homeFragment to remove this fragment only when no history is left.
 */
package com.evveza.meiyingbrowser.view.page.main.webview

import android.app.AlertDialog
import android.content.DialogInterface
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

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.database.HistoryDataManager
import com.evveza.meiyingbrowser.ktls.buildSearchUrl
import com.evveza.meiyingbrowser.ktls.compressToBytes
import com.evveza.meiyingbrowser.model.entity.bean.HistoryData
import com.evveza.meiyingbrowser.view.page.main.HomeFragment
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.main.MainViewModel

import base.BaseFragment

import logging.Logger

class WebViewFragment(val homeFragment: HomeFragment) : BaseFragment<MainViewModel>(), View.OnClickListener {

    /**
     * Returns null when the fragment is detached; the cast throws if the host activity is not a
     * MainActivity.
     */
    private fun getHostActivity(): MainActivity? {
        return if (activity != null) (activity as MainActivity) else null
    }

    /**
     * Two lists feed one counter: the pages button shows the normal list size only when private
     * browsing is off, and the private list size only when it is on. Switching modes without a new
     * emission leaves the old count in place. Example: with 3 normal and 1 private page, normal
     * mode shows "3".
     */
    private fun initObservers() {
        viewModel.normalFragments.observe(this, Observer { fragmentList ->
            Logger.log("fragmentPageLiveData:homeFragment: ${fragmentList.size}")
            if (!LamaiSettings.isPrivateBrowsing) {
                mBtnPages.text = fragmentList.size.toString()
            }
        })
        viewModel.privateFragments.observe(this, Observer { fragmentList ->
            if (LamaiSettings.isPrivateBrowsing) {
                mBtnPages.text = fragmentList.size.toString()
            }
        })
    }

    /**
     * Scoping the ViewModel to the host activity lets this fragment see the same fragment lists as
     * the rest of MainActivity; when detached it falls back to the base class lookup.
     */
    override fun initViewModel() {
        val hostActivity = getHostActivity()
        if (hostActivity != null) {
            viewModel = ViewModelProvider(hostActivity).get(MainViewModel::class.java)
        } else {
            super.initViewModel()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_web_view

    private val mParentGroup: ConstraintLayout by lazy { findViewById(R.id.parent_group) }
    private val mProgressBar: ProgressBar by lazy { findViewById(R.id.pb_progress) }
    private val mWebView: WebView by lazy { findViewById(R.id.webview) }
    private val mViewTop: View by lazy { findViewById(R.id.view_top) }
    private val mGroupTop: ConstraintLayout by lazy { findViewById(R.id.group_top) }
    private val mBtnBack: ImageView by lazy { findViewById(R.id.btn_back) }
    private val mBtnPages: TextView by lazy { findViewById(R.id.btn_pages) }
    val mBtnHome: ImageView by lazy { findViewById(R.id.btn_home) }

    fun initExtras() {
    }

    fun setupWebView() {
        mWebView.settings.javaScriptEnabled = true
        mWebView.isNestedScrollingEnabled = true
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.log("onPageFinished:url：$url")
                // In private browsing both the history record and the homeFragment callback are
                // skipped, so the finished page reaches neither.
                view?.let {
                    if (!LamaiSettings.isPrivateBrowsing) {
                        saveHistory(it)
                        homeFragment.loadWebView(it)
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logger.log("onReceivedError:error：$error")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Logger.log("onReceivedSslError:error：$error")
                // The load waits on handler until the user picks a button: yes calls proceed and
                // loads despite the certificate error, no cancels it.
                val builder = AlertDialog.Builder(view!!.context)
                builder.setMessage(getString(R.string.alert_ssl_tips))
                builder.setPositiveButton(
                    getString(R.string.alert_yes),
                    DialogInterface.OnClickListener { dialog, which -> handler!!.proceed() })
                builder.setNegativeButton(
                    getString(R.string.alert_no),
                    DialogInterface.OnClickListener { dialog, which -> handler!!.cancel() })
                val dialog = builder.create()
                dialog.show()
            }

            // http and https links load in this same WebView and return true to consume them; the
            // listed app schemes go to an external activity; any other scheme returns false, so
            // the WebView handles it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return when {
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        view?.loadUrl(url)
                        true
                    }

                    // These schemes are handed over to external apps
                    url.startsWith("weixin://") || url.startsWith("alipays://") ||
                            url.startsWith("tel://") || url.startsWith("baiduboxapp://") -> {
                        // If no app handles the scheme, the exception from startActivity is
                        // swallowed and the link still counts as handled, so nothing loads.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (ignored: Exception) {
                        }
                        true
                    }

                    else -> false
                }
            }
        }
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mWebView.settings.domStorageEnabled = true
        // Image blocking is read once here; a later change to the setting does not reach this
        // WebView until setupWebView runs again.
        mWebView.settings.blockNetworkImage = LamaiSettings.isNoPicture
    }

    fun loadPage(url: String) {
        mWebView.loadUrl(url)
    }

    /**
     * Both the on-screen back button and the system back callback call this, so they behave the
     * same.
     */
    fun goBackOrHome() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            homeFragment.removeWebViewFragment()
        }
    }

    /**
     * The record is built with id 0 and the title and url the WebView holds when the load
     * finishes; bytes stay null when the page has no favicon.
     */
    fun saveHistory(wv: WebView) {
        val bytes = wv.favicon?.compressToBytes()
        val data = HistoryData(0, wv.title, wv.url, bytes)
        HistoryDataManager.add(data)
    }

    /**
     * buildSearchUrl turns the raw query into a full URL before it is loaded.
     */
    fun loadSearchQuery(query: String) {
        val searchUrl = buildSearchUrl(query)
        mWebView.loadUrl(searchUrl)
    }

    /**
     * The pages button opens the add-new view; the home button removes this fragment at once,
     * without walking WebView history.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                goBackOrHome()
            }

            R.id.btn_pages -> {
                homeFragment.showAddNewFragment()
            }

            R.id.btn_home -> {
                homeFragment.removeWebViewFragment()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {
        mBtnHome.setOnClickListener(this)
        mBtnPages.setOnClickListener(this)
        mBtnBack.setOnClickListener(this)
        setupWebView()
        initExtras()
        // The callback is bound to this fragment's lifecycle, so it intercepts back only while the
        // fragment is at least started and is dropped when the fragment is destroyed; while active
        // it always consumes the press.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.log("onBackPressedCallback")
                goBackOrHome()
            }
        })
        (activity as MainActivity?)?.setBottomVisible(false)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Restores the bottom bar that initView hides; within this class only initView hides it again.
     */
    override fun onPause() {
        (activity as MainActivity?)?.setBottomVisible(true)
        super.onPause()
    }

    override fun initData() {
        super.initData()
        initObservers()
        // The bar shows the reported percentage and is visible for any value below 100, hidden at
        // exactly 100. Example: 40 shows a visible bar at 40, and 100 hides it.
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                mProgressBar.progress = progress
                if (progress == 100) {
                    mProgressBar.visibility = View.INVISIBLE
                } else {
                    mProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }
}
