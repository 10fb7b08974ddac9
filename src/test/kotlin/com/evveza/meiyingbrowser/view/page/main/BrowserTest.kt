/*
 * Drives the main browser screen in Robolectric. It covers the bottom tabs, searching from the
 * home page, the back key, tabs and their overview, search history, engine choice, private mode,
 * running out of trials, hot words and voice search. Two helpers, also used by other tests, find
 * the home page of the shown tab and answer a certificate warning. Each class's setup starts the
 * Host device, stores authorization, turns private browsing off, selects engine 0 and builds
 * MainActivity. BrowserTest also sets two free trials and clears the search history. Tests depend
 * on those values, for example when a search uses up one trial.
 */
package com.evveza.meiyingbrowser.view.page.main

import android.content.DialogInterface
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.database.HistoryDataManager
import com.evveza.meiyingbrowser.ktls.buildSearchUrl
import com.evveza.meiyingbrowser.model.entity.bean.FragmentPagerData
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.view.page.main.newfragment.AddNewFragment
import com.evveza.meiyingbrowser.view.page.main.search.SearchFragment
import com.evveza.meiyingbrowser.view.page.main.webview.WebViewFragment
import com.evveza.meiyingbrowser.view.page.pay.PayActivity
import com.lorlario.lamaiads.database.LamaiSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration
import stubs.Host

/** The home page of the tab the main screen shows. */
internal fun MainActivity.shownHome(): HomeFragment {
    // Every tab's home page lives in the frame fragment's child manager. Other tabs' pages are
    // kept detached, so the shown one is the last page that is added and not detached.
    val frame = supportFragmentManager.fragments.first { it is HomeFrameFragment }
    return frame.childFragmentManager.fragments.last { it is HomeFragment && it.isAdded && !it.isDetached } as HomeFragment
}

/** Raises a certificate warning on the page and confirms it; returns what the page was told. */
internal fun WebView.answerToAConfirmedCertificateWarning(): String {
    // Each handler call appends its word, so a double answer shows up as joined words rather than
    // "proceed".
    var answer = ""
    val handler = object : SslErrorHandler() {
        override fun proceed() { answer += "proceed" }
        override fun cancel() { answer += "cancel" }
    }
    val certificate = SslCertificate("example.org", "example.org", java.util.Date(), java.util.Date())
    // Calls the page's own WebViewClient directly with an untrusted-certificate error.
    shadowOf(this).webViewClient.onReceivedSslError(this, handler, SslError(SslError.SSL_UNTRUSTED, certificate, "https://example.org"))
    // The client is expected to show an alert dialog; pressing its positive button stands for the
    // user's confirmation.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Idling the main looper lets the click's work run before the answer is read.
    shadowOf(Looper.getMainLooper()).idle()
    return answer
}

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Host.startDevice(RuntimeEnvironment.getApplication())
        GlobalData.putIsAuthorization()
        LamaiSettings.isPrivateBrowsing = false
        LamaiSettings.searchEngine = 0
        LamaiSettings.freeTrial = 2
        GlobalData.clearSearchHistory()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the screen's startup work run before any test touches it.
        Host.run(500)
    }

    private fun home() = activity.shownHome()

    /**
     * Looks only among the shown home page's child fragments.
     */
    private inline fun <reified T : Fragment> child(): T? =
        home().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Taps the input box to open the search screen, types the query and taps search, then lets the
     * host run for 300 so a result page can appear.
     */
    private fun search(query: String) {
        home().requireView().findViewById<View>(R.id.input_layout).performClick()
        val search = child<SearchFragment>()!!
        search.requireView().findViewById<EditText>(R.id.input_search).setText(query)
        search.requireView().findViewById<View>(R.id.btn_search).performClick()
        Host.run(300)
    }

    private fun loadedUrl() =
        shadowOf(child<WebViewFragment>()!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun theBottomTabsMoveBetweenHomeAndMine() {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2)
        activity.findViewById<View>(R.id.btn_mine).performClick()
        Host.run(100)
        assertEquals(1, pager.currentItem)
        assertTrue(activity.findViewById<View>(R.id.btn_open_vip).isShown)
        activity.findViewById<View>(R.id.btn_home).performClick()
        Host.run(100)
        assertEquals(0, pager.currentItem)
        assertTrue(home().requireView().isShown)
    }

    @Test
    fun aFinishedPageIsKeptAndBackGoesBackInThePageThenHome() {
        search("one")
        val web = child<WebViewFragment>()!!.requireView().findViewById<WebView>(R.id.webview)
        // Two history entries and a finished page load make the page count as visited.
        shadowOf(web).pushEntryToHistory("https://example.org/one")
        shadowOf(web).pushEntryToHistory("https://example.org/two")
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl("https://example.org/two")
        Host.run(100)
        // The finished load is saved as the newest history entry.
        assertEquals("https://example.org/two", HistoryDataManager.getAll().first().url)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("https://example.org/one", web.url)
        // At the first entry the page cannot go back, so this back leaves the result page for the
        // home page.
        activity.onBackPressedDispatcher.onBackPressed()
        Host.run(100)
        assertNull(child<WebViewFragment>())
    }

    @Test
    fun aConfirmedCertificateWarningLetsThePageGoOn() {
        search("one")
        assertEquals("proceed", child<WebViewFragment>()!!.requireView().findViewById<WebView>(R.id.webview).answerToAConfirmedCertificateWarning())
    }

    @Test
    @Config(qualifiers = "land")
    fun theTabIsCapturedInLandscape() {
        // The single normal tab's screen capture must be no taller than the window's decor view,
        // even in landscape.
        val screen = activity.viewModel.normalFragments.value!!.single().screen!!
        assertTrue(screen.height <= activity.window.decorView.height)
    }

    @Test
    fun closedScreensStopWatchingTheTabsAndHotWords() {
        val vm = activity.viewModel
        // Opens and leaves the search screen, then a result page and its overview. After returning
        // home, the view model's hotWords and privateFragments must have no observers left.
        home().requireView().findViewById<View>(R.id.input_layout).performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        Host.run(100)
        search("one")
        overview().requireView().findViewById<View>(R.id.btn_back).performClick()
        Host.run(100)
        activity.onBackPressedDispatcher.onBackPressed()
        Host.run(300)
        assertNull(child<WebViewFragment>())
        assertFalse(vm.hotWords.hasObservers())
        assertFalse(vm.privateFragments.hasObservers())
    }

    @Test
    fun selectingATabThatIsGoneShowsTheFirst() {
        val frame = activity.supportFragmentManager.fragments.first { it is HomeFrameFragment } as HomeFrameFragment
        // An empty FragmentPagerData matches no tab, so the first normal tab's home page is shown
        // instead.
        frame.selectFragmentData(FragmentPagerData())
        Host.run(100)
        assertTrue(home() === activity.viewModel.normalFragments.value!![0].fragment)
    }

    @Test
    fun aSearchOpensTheEnginesResultPageAndIsRemembered() {
        search("kotlin")
        // With engine 0, the query goes into that engine's result address.
        assertEquals("https://www.baidu.com/s?wd=kotlin", loadedUrl())
        assertNull(child<SearchFragment>())
        assertEquals(listOf("kotlin"), GlobalData.getSearchHistory())
        // The search used one of the two trials set in start.
        assertEquals(1, LamaiSettings.freeTrial)
    }

    @Test
    fun historyKeepsTheTenNewest() {
        (1..11).forEach { GlobalData.saveSearchHistory("q$it") }
        val history = GlobalData.getSearchHistory()!!
        assertEquals(10, history.size)
        assertEquals("q11", history.first())
        assertEquals("q2", history.last())
    }

    @Test
    fun privateModeSavesNoHistory() {
        home().requireView().findViewById<View>(R.id.input_layout).performClick()
        // The private mode button sets LamaiSettings.isPrivateBrowsing. A search then saves
        // nothing, and the history stays null rather than empty.
        child<SearchFragment>()!!.requireView().findViewById<View>(R.id.btn_privateMode).performClick()
        assertTrue(LamaiSettings.isPrivateBrowsing)
        child<SearchFragment>()!!.requireView().findViewById<EditText>(R.id.input_search).setText("secret")
        child<SearchFragment>()!!.requireView().findViewById<View>(R.id.btn_search).performClick()
        assertNull(GlobalData.getSearchHistory())
    }

    @Test
    fun withoutVipOrTrialsTheSearchLeadsToTheOffer() {
        // With no trials left, the search must open no page. The loop retries the search for up to
        // 100 rounds until some activity starts, and that activity must be PayActivity.
        LamaiSettings.freeTrial = 0
        search("blocked")
        assertNull(child<WebViewFragment>())
        var next = shadowOf(activity).nextStartedActivity
        for (i in 0 until 100) {
            if (next != null) break
            Host.run(100)
            home().requireView().let { child<SearchFragment>()!!.requireView().findViewById<View>(R.id.btn_search).performClick() }
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(PayActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun theChosenEngineIsStoredAndUsed() {
        val view = home().requireView()
        view.findViewById<View>(R.id.iv_engine).performClick()
        val list = view.findViewById<RecyclerView>(R.id.recycle_view)
        // A manual measure and layout make the RecyclerView create view holders, so
        // findViewHolderForAdapterPosition can find them.
        list.measure(0, 0); list.layout(0, 0, 320, 600)
        // Position 3 is stored as engine 3; the list hides, and later searches use that engine.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(3, LamaiSettings.searchEngine)
        assertEquals(View.GONE, list.visibility)
        search("x")
        assertEquals("https://www.bing.com/search?q=x", loadedUrl())
        // buildSearchUrl must give the same address as the page actually loaded for the chosen
        // engine.
        assertEquals(buildSearchUrl("x"), loadedUrl())
    }

    @Test
    fun aHotWordTappedOnTheSearchScreenIsSearched() {
        home().requireView().findViewById<View>(R.id.input_layout).performClick()
        val list = child<SearchFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Hot words load asynchronously, so the test waits until the list has items.
        Host.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 320, 600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first hot word searches it with the stored engine, like typed text.
        assertEquals(buildSearchUrl("天气预报"), loadedUrl())
    }

    /** Opens the overview from the shown result page. */
    private fun overview(): AddNewFragment {
        child<WebViewFragment>()!!.requireView().findViewById<View>(R.id.btn_pages).performClick()
        return child<AddNewFragment>()!!
    }

    private fun tabItem(overview: AddNewFragment, position: Int): View {
        val list = overview.requireView().findViewById<RecyclerView>(R.id.recycleView)
        // An exact 2000-pixel width gives the list room to lay out the tab items, so the requested
        // position has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 2000, 600)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun tabsOpenSwitchBackAndCloseFromTheOverview() {
        search("one")
        // Two pages visited in the tab.
        shadowOf(child<WebViewFragment>()!!.requireView().findViewById<WebView>(R.id.webview)).let {
            it.pushEntryToHistory("https://example.org/one")
            it.pushEntryToHistory("https://example.org/two")
        }
        val first = home()
        // Adding a tab shows a new home page and detaches the old one instead of destroying it.
        overview().requireView().findViewById<View>(R.id.btn_add).performClick()
        Host.run(300)
        val vm = activity.viewModel
        assertEquals(2, vm.normalFragments.value!!.size)
        assertTrue(home() !== first && first.isDetached)
        search("second")
        // The overview lists the newer tab at position 0, so position 1 is the first tab.
        tabItem(overview(), 1).performClick()
        Host.run(300)
        assertTrue(home() === first)
        val web = child<WebViewFragment>()!!.requireView().findViewById<WebView>(R.id.webview)
        // Switching back reattaches the same WebView with its page and history intact, so back
        // still works inside it.
        assertTrue(web.isAttachedToWindow)
        assertEquals("https://example.org/two", web.url)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("https://example.org/one", web.url)
        val overview = overview()
        // The first delete removes the newer tab. The second is aimed at the only tab left, and
        // that tab stays, so the list still holds the first tab.
        tabItem(overview, 0).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(1, vm.normalFragments.value!!.size)
        tabItem(overview, 0).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(listOf(first), vm.normalFragments.value!!.map { it.fragment })
    }

    @Test
    fun thePrivateTabShowsItsOwnHomePage() {
        search("normal")
        val overview = overview()
        // btnPrivate switches the overview to private tabs. Position 0 opens the private tab's own
        // home page, with no result page.
        overview.requireView().findViewById<View>(R.id.btnPrivate).performClick()
        tabItem(overview, 0).performClick()
        Host.run(300)
        assertTrue(home() === activity.viewModel.privateFragments.value!![0].fragment)
        assertNull(child<WebViewFragment>())
    }
}

@RunWith(RobolectricTestRunner::class)
class HotAndVoiceTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Host.startDevice(RuntimeEnvironment.getApplication())
        GlobalData.putIsAuthorization()
        LamaiSettings.isPrivateBrowsing = false
        LamaiSettings.searchEngine = 0
        // Microphone permission is granted up front, so the mic button records instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun home() = activity.shownHome()

    private fun webView() = home().childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()


    @Test
    fun aHotEntryOpensItsPage() {
        val pager = home().requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        Host.waitFor { home().childFragmentManager.fragments.any { it is com.evveza.meiyingbrowser.view.page.main.hot.HotFragment } }
        val hot = home().childFragmentManager.fragments.first { it is com.evveza.meiyingbrowser.view.page.main.hot.HotFragment }
        // Once the hot list fragment exists, the home pager holds two pages; tapping the list's
        // first entry opens that entry's page in a result view.
        assertEquals(2, pager.adapter!!.itemCount)
        val list = hot.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 320, 600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://news.example.org/today",
            shadowOf(webView()!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /**
     * Feeds pcm to the shadow AudioRecord as if spoken. Each read copies the next part of pcm, and
     * once pcm is used up, reads return full zeroed buffers. It then opens the mic dialog, waits
     * until all of pcm has been read, and confirms.
     */
    private fun speak(pcm: ByteArray) {
        var at = 0
        org.robolectric.shadows.ShadowAudioRecord.setSource(object : org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(if (at < pcm.size) 5L else 100L) // silence after the words, at the pace of a slow device
                val n = minOf(size, pcm.size - at)
                // Past the end of pcm, a full zeroed buffer is returned, so recording goes on in
                // silence.
                if (n <= 0) { java.util.Arrays.fill(data, offset, offset + size, 0); return size }
                System.arraycopy(pcm, at, data, offset, n); at += n
                return n
            }
        })
        home().requireView().findViewById<View>(R.id.btn_mic).performClick()
        Host.run(300)
        val dialog = home().childFragmentManager.findFragmentByTag("MicRecordDialog") as MicRecordDialog
        Host.waitFor { at >= pcm.size }
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** "weather forecast", spoken as 16 kHz PCM. */
    private fun speech(): ByteArray {
        // Runs two external programs and waits for each to exit: one speaks the phrase into a WAV
        // file, the other converts it to raw signed 16-bit mono samples. Both must be installed on
        // the test machine.
        val wav = java.io.File.createTempFile("speech", ".wav")
        ProcessBuilder("espeak-ng", "-w", wav.path, "weather forecast").start().waitFor()
        val raw = java.io.File(wav.path + ".raw")
        ProcessBuilder("sox", wav.path, "-r", "16000", "-c", "1", "-b", "16", "-e", "signed-integer", "-t", "raw", raw.path).start().waitFor()
        return raw.readBytes()
    }

    @Test
    fun spokenWordsAreSearched() {
        LamaiSettings.freeTrial = 2
        speak(speech())
        Host.waitFor { webView() != null }
        // Recognition must give exactly one result with a space in it, and the loaded page must be
        // the search for that text.
        val words = activity.viewModel.audioResult.value!!.single()
        assertTrue(words, words.contains(" "))
        assertEquals(buildSearchUrl(words), shadowOf(webView()!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // A voice search also uses up one trial.
        assertEquals(1, LamaiSettings.freeTrial)
    }

    @Test
    fun withoutTrialsAVoiceSearchLeadsToTheOfferOnce() {
        LamaiSettings.freeTrial = 0
        speak(speech())
        // With no trials, a PayActivity must start; the next check then requires that no second
        // activity starts.
        assertTrue(Host.nextActivity(activity, 15000) is PayActivity)
        // The looper runs past the dialog's 30 s countdown.
        assertNull(Host.nextActivity(activity, 10000))
        assertNull(webView())
    }

    /** Records until stop, from a source whose reads each take 200 ms; the file handed on must hold every byte read. */
    private fun theRecordingIsWholeWhen(stop: (MicRecordDialog) -> Unit) {
        val read = java.util.concurrent.atomic.AtomicLong()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Each read reports half the buffer size and adds that count, so read always
                // equals the bytes handed to the recorder.
                read.addAndGet(size / 2L)
                Thread.sleep(200)
                return size / 2
            }
        })
        home().requireView().findViewById<View>(R.id.btn_mic).performClick()
        Host.run(300)
        val dialog = home().childFragmentManager.findFragmentByTag("MicRecordDialog") as MicRecordDialog
        // Holds the handed file's length and the read count at that moment; -1 means the callback
        // never ran.
        var handed = -1L to 0L
        dialog.setCallBack { path -> handed = File(path).length() to read.get() }
        stop(dialog)
        assertTrue(handed.first > 0)
        // Equal counts mean that no read was lost or added between stopping and handing the file
        // on.
        assertEquals(handed.second, handed.first)
        Host.run(300)
        // The dialog has dismissed itself after handing the file on.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theRecordingIsWholeWhenConfirmedOrAtTheLimit() {
        theRecordingIsWholeWhen { it.requireView().findViewById<View>(R.id.tv_confirm).performClick() }
        // Idling 31 seconds of looper time runs past the dialog's 30-second countdown, so
        // recording stops without a tap.
        theRecordingIsWholeWhen { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) }
    }

    @Test
    fun silenceSearchesNothing() {
        // 32000 zero bytes are one second of signed 16-bit mono at 16000 Hz (16000 samples of 2
        // bytes each).
        speak(ByteArray(32000))
        Host.waitFor { activity.viewModel.audioResult.value != null }
        // Silence must give an empty result list, and no search page opens.
        assertTrue(activity.viewModel.audioResult.value!!.isEmpty())
        assertNull(webView())
    }
}
