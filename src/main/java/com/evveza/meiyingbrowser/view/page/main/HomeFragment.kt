/*
 * Drives one tab's home screen. A tool button records a capture mode, asks for image-read
 * permission, opens PhotoPickActivity and passes the returned image_path to that mode's screen.
 * The mic button asks for audio permission and records in MicRecordDialog; the recognition result,
 * shared through the activity-scoped view model, becomes a search. Search, result and overview
 * pages are child fragments added in fragment_holder and tracked by nullable fields, and each show
 * or remove call recomputes whether MainActivity's bottom bar is visible.
 */
package com.evveza.meiyingbrowser.view.page.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.constant.Constants.CaptureMode
import com.evveza.meiyingbrowser.model.entity.bean.FragmentPagerData
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.response.HotPagerData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import com.evveza.meiyingbrowser.view.page.main.hot.HotFragment
import com.evveza.meiyingbrowser.view.page.main.newfragment.AddNewFragment
import com.evveza.meiyingbrowser.view.page.main.search.SearchFragment
import com.evveza.meiyingbrowser.view.page.main.webview.WebViewFragment
import com.evveza.meiyingbrowser.view.page.photo.auto.AutoCleanActivity
import com.evveza.meiyingbrowser.view.page.photo.extract.ExtractMsgActivity
import com.evveza.meiyingbrowser.view.page.photo.pick.PhotoPickActivity
import com.evveza.meiyingbrowser.view.page.photo.recognize.OCRSceneCropActivity
import com.evveza.meiyingbrowser.view.page.photo.scan.ScanFileActivity
import com.lorlario.lamaiads.database.LamaiSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The home page of one tab: the search box, the engine choice, voice search, the photo tools and
 * the hot list. Search, the result page and the tab overview show over it in fragment_holder.
 */
class HomeFragment(private val homeFrameFragment: HomeFrameFragment) : BaseFragment<MainViewModel>() {
    /**
     * Throws when the fragment is not attached or when its host is not a MainActivity.
     */
    private val mainActivity: MainActivity
        get() = requireActivity() as MainActivity
    /**
     * Found on first use and cached; these references stay valid because BaseFragment keeps this
     * one view.
     */
    private val mIvEngine: ImageView by lazy { findViewById(R.id.iv_engine) }
    private val mEngineList: RecyclerView by lazy { findViewById(R.id.recycle_view) }
    private val mHotPager: ViewPager2 by lazy { findViewById(R.id.view_pager) }
    private val engineAdapter = SearchEngineAdapter()
    private var searchFragment: SearchFragment? = null
    private var webViewFragment: WebViewFragment? = null
    private var addNewFragment: AddNewFragment? = null

    /** The screen of each capture mode that has one, with its home button. */
    private val toolButtons = mapOf<Int, Pair<CaptureMode, Class<out Activity>>>(
        R.id.btn_file_scan to (CaptureMode.FileScan to ScanFileActivity::class.java),
        R.id.btn_text_extract to (CaptureMode.ExtractMsg to ExtractMsgActivity::class.java),
        R.id.btn_auto_clear to (CaptureMode.AutoClean to AutoCleanActivity::class.java),
        R.id.btn_recognize to (CaptureMode.Recognize to OCRSceneCropActivity::class.java)
    )
    /**
     * Set when a tool button is tapped and read when the picker returns, so it chooses the screen
     * for the last tap.
     */
    private var pendingMode = CaptureMode.FileScan
    /**
     * True from recording until the next recognition result, so only this tab acts on that result.
     */
    private var awaitingVoice = false
    private val photoLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra("image_path")
        if (result.resultCode == Activity.RESULT_OK && path != null) {
            // pendingMode always comes from a toolButtons entry, so first always finds a screen;
            // for example, AutoClean opens AutoCleanActivity with the path.
            val screen = toolButtons.values.first { it.first == pendingMode }.second
            startActivity(Intent(requireContext(), screen).putExtra("image_path", path))
        }
    }
    private val micPermission = registerForActivityResult(RequestPermission()) { granted ->
        if (granted) showMicDialog()
    }
    private val imagesPermission = registerForActivityResult(RequestPermission()) { granted ->
        if (granted) photoLauncher.launch(Intent(requireContext(), PhotoPickActivity::class.java))
    }

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initViewModel() {
        // Scoped to the activity, so every tab and page that uses the activity as owner shares
        // this instance and its audioResult.
        viewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun initView() {
        // Starts on the adapter's selected engine; choosing an engine updates the icon and closes
        // the list.
        mIvEngine.setImageResource(engineAdapter.getSelectedIconResourceId())
        // The view is kept while the tab is detached: its pager keeps its pages, nothing to restore.
        mHotPager.isSaveEnabled = false
        mEngineList.layoutManager = LinearLayoutManager(requireContext())
        mEngineList.adapter = engineAdapter
        engineAdapter.setClickListener {
            mIvEngine.setImageResource(it.iconResourceId)
            mEngineList.visibility = View.GONE
        }
        mIvEngine.setOnClickListener {
            mEngineList.visibility = if (mEngineList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.input_layout).setOnClickListener { showSearchFragment() }
        findViewById<View>(R.id.btn_mic).setOnClickListener {
            micPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
        // Each tool button saves its mode before the permission prompt, because the result
        // callbacks carry no mode.
        toolButtons.forEach { (id, tool) ->
            findViewById<View>(id).setOnClickListener {
                pendingMode = tool.first
                // From API 33, photos need READ_MEDIA_IMAGES, because READ_EXTERNAL_STORAGE no
                // longer grants them there.
                imagesPermission.launch(
                    if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
                    else Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    override fun initData() {
        // Observed once, with the fragment as owner, because the kept view means initData never
        // runs again. LiveData hands its latest value to each new observer; a fresh tab ignores
        // that value because awaitingVoice starts false.
        viewModel.audioResult.observe(this) { words ->
            // Only the tab that recorded searches, and only once, the way a tapped history entry
            // does: through the search button and its access check.
            if (awaitingVoice && words.isNotEmpty()) {
                showSearchFragment()
                searchFragment!!.search(words.joinToString(""))
            }
            // Cleared even for an empty result, so a later result does not trigger a search
            // without a new recording.
            awaitingVoice = false
        }
        // Fetched once per fragment. A null payload shows no pages, and a failure only prints its
        // stack trace, leaving the pager without an adapter.
        viewModel.addDisposable(
            CommonRepository.getRepository().getUserHots()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showHots(it ?: emptyList()) }, { it.printStackTrace() })
        )
    }

    private fun showHots(hots: List<HotPagerData>) {
        // The result can arrive after the view is gone, when findViewById through requireView
        // would throw.
        if (view == null) return
        mHotPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = hots.size

            override fun createFragment(position: Int): Fragment =
                HotFragment(hots[position], getString(R.string.hot_search) + " " + (position + 1)).apply {
                    onItemClick = { loadPage(it.url) }
                }
        }
    }

    private fun showMicDialog() {
        MicRecordDialog().apply {
            // The flag is set before recognition starts, so the result, whenever it arrives, is
            // accepted by this tab only.
            setCallBack { path ->
                dismiss()
                awaitingVoice = true
                viewModel.recognizeAudio(path)
            }
        }.showNow(childFragmentManager, "MicRecordDialog")
    }

    private fun show(fragment: Fragment) {
        // commitNow adds the page before returning, so callers can use it at once, as the audio
        // search and performSearch do.
        childFragmentManager.beginTransaction().add(R.id.fragment_holder, fragment).commitNow()
    }

    /** Removed after the caller's click is over: callers go on using their fragment. */
    private fun remove(fragment: Fragment?) {
        if (fragment != null) childFragmentManager.beginTransaction().remove(fragment).commit()
    }

    fun showSearchFragment() {
        if (searchFragment == null) searchFragment = SearchFragment(this).also { show(it) }
        mainActivity.setBottomVisible(false)
    }

    fun removeSearchFragment() {
        remove(searchFragment)
        searchFragment = null
        // The bottom bar returns only when no result page is left underneath.
        mainActivity.setBottomVisible(webViewFragment == null)
    }

    private fun showWebViewFragment(): WebViewFragment {
        removeSearchFragment()
        // An open result page is reused, so a new query loads in the same page.
        val fragment = webViewFragment ?: WebViewFragment(this).also {
            webViewFragment = it
            show(it)
        }
        // Hidden after removeSearchFragment, which may have just shown the bar when no result page
        // existed yet.
        mainActivity.setBottomVisible(false)
        return fragment
    }

    /** Searches with the chosen engine; the query is kept in the history unless browsing privately. */
    fun performSearch(query: String) {
        if (!LamaiSettings.isPrivateBrowsing) GlobalData.saveSearchHistory(query)
        showWebViewFragment().loadSearchQuery(query)
    }

    fun loadPage(url: String) = showWebViewFragment().loadPage(url)

    fun loadWebView(webView: WebView?) = mainActivity.loadWebView(webView)

    fun removeWebViewFragment() {
        remove(webViewFragment)
        webViewFragment = null
        mainActivity.setBottomVisible(true)
        loadWebView(null)
    }

    /** Opens the tab overview, or a new home tab when the overview is already open. */
    fun showAddNewFragment() {
        if (addNewFragment == null) {
            // Hands the result page's WebView to MainActivity before the overview opens; the value
            // is null when no result page is open.
            loadWebView(webViewFragment?.view?.findViewById(R.id.webview))
            addNewFragment = AddNewFragment(this).also { show(it) }
            mainActivity.setBottomVisible(false)
        } else {
            removeAddNewFragment()
            homeFrameFragment.attachViewModel()
        }
    }

    fun removeAddNewFragment() {
        remove(addNewFragment)
        addNewFragment = null
        // The bar shows only when neither a result page nor a search page remains.
        mainActivity.setBottomVisible(webViewFragment == null && searchFragment == null)
    }

    fun openFragmentPage(data: FragmentPagerData) {
        removeAddNewFragment()
        homeFrameFragment.selectFragmentData(data)
    }

    /** Closes every tab of the current mode and leaves one new home tab, once the overview is gone. */
    fun reloadPagesDelayed() {
        removeAddNewFragment()
        // Without a frame view nothing is posted, so no tab is cleared.
        homeFrameFragment.view?.post {
            viewModel.clearTabs()
            homeFrameFragment.attachViewModel()
        }
    }

}
