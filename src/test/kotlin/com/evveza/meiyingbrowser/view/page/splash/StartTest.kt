/*
 * Runs SplashActivity under Robolectric against the backend that Host starts and checks where it
 * leads: with consent already stored, to MainActivity or to PayActivity; on a first start, through
 * the AuthorizationDialog's two buttons; and after an order on the backend, past both dialog and
 * offer. Every test first has Host register the media store provider and Room's invalidation
 * service, then builds a fresh SplashActivity. The last test rereads saved settings from their
 * files.
 */
package com.evveza.meiyingbrowser.view.page.splash

import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Looper
import androidx.room.Room
import app.AppHolder
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.utils.SecurePreferences
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.pay.PayActivity
import com.evveza.meiyingbrowser.view.widget.common.AuthorizationDialog
import com.lorlario.lamaiads.database.LamaiSettings
import com.lorlario.lamaiads.database.preference.KeyValueDatabase
import com.lorlario.lamaiads.database.preference.RoomPreferenceDataStore
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Host

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Read anew on each use, since Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        Host.startDevice(app)
    }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun anOfferWithoutProductsLeadsToTheMainScreen() {
        GlobalData.putIsAuthorization()
        val activity = splash()
        // Both product lists are empty, and the activity must then start MainActivity rather than
        // the offer.
        activity.viewModel.productData.value = ProductData(listOf(), listOf())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstStartAgreeLeadsToTheOfferWhenModIsOnAndNoVip() {
        val activity = splash()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AuthorizationDialog") as AuthorizationDialog
        // Consent starts unset; only the agree button stores it.
        assertFalse(GlobalData.getIsAuthorization())
        dialog.requireView().findViewById<android.view.View>(R.id.exitConfirmBtn).performClick()
        assertTrue(GlobalData.getIsAuthorization())
        // Waits up to 15 s of wall-clock time while the main looper runs the app's requests, then
        // builds the activity it asked for.
        val next = Host.nextActivity(activity, 15000)
        assertTrue(next is PayActivity)
        val products = next!!.intent.getSerializableExtra("PRODUCT_LIST") as ProductData
        assertTrue(products.productList[0].isSelected)
        assertTrue(next.intent.getBooleanExtra("IS_SPLASH", false))
        assertTrue(LamaiSettings.oaid.isNotEmpty())
    }

    /**
     * A SecurityException, the type checkExit may throw, but its own class so the catch below
     * takes only the exit.
     */
    private class ExitCalled : SecurityException()

    @Test
    fun declineEndsTheApp() {
        val activity = splash()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AuthorizationDialog") as AuthorizationDialog
        val previous = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) = Unit
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            dialog.requireView().findViewById<android.view.View>(R.id.ctaBtn).performClick()
            // Reached only if the decline button never called System.exit. The AssertionError from
            // fail is not caught below.
            fail("the app went on")
        } catch (e: ExitCalled) {
            assertFalse(GlobalData.getIsAuthorization())
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(previous)
        }
    }

    @Test
    fun aVipUserGoesToTheMainScreen() {
        GlobalData.putIsAuthorization()
        val first = splash()
        // Lets the first run finish its calls, so GlobalData holds a token; which activity follows
        // does not matter here.
        Host.nextActivity(first, 15000)
        val token = GlobalData.token!!
        // Orders product 1 with the app's token in the token header, then calls the backend's
        // test-only route with the same token; the second start must then skip both the dialog and
        // the offer.
        Host.post("/api/pay/alipay", token, "{\"product_id\":1}")
        Host.post("/test/pay", null, "{\"token\":\"$token\"}")
        val activity = splash()
        assertNull(activity.supportFragmentManager.findFragmentByTag("AuthorizationDialog"))
        assertTrue(Host.nextActivity(activity, 15000) is MainActivity)
    }

    @Test
    fun withoutAnAnswerTheTimerOpensTheMainScreen() {
        GlobalData.putIsAuthorization()
        // no answer of the server reaches the main thread
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { } }
        val activity = splash()
        // Moves the main looper's clock on by 10 s, so any timer due within that time fires
        // although no server answer arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Reset before the asserts, so a failing assert cannot leave later tests with a
        // main-thread scheduler that drops every task.
        RxAndroidPlugins.reset()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsAreReadBackAfterARestart() {
        LamaiSettings.searchEngine = 3
        GlobalData.saveSearchHistory("kotlin")
        // a new run of the app: the stores opened again from their files, not from this process's
        // cache of the preferences
        val load = Class.forName("android.app.SharedPreferencesImpl")
            .getDeclaredConstructor(File::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
        // Returns the wrapper itself, so code that asks for the application context still reads
        // through the freshly loaded stores.
        val newProcess = object : ContextWrapper(app) {
            override fun getApplicationContext() = this

            override fun getSharedPreferences(name: String, mode: Int) =
                load.newInstance(File(app.dataDir, "shared_prefs/$name.xml"), mode) as SharedPreferences
        }
        // Reinitialises SecurePreferences on the fresh stores and retries, with the main looper
        // running between tries, until the history reads back (15 s at most).
        Host.waitFor { SecurePreferences.init(newProcess); GlobalData.getSearchHistory() != null }
        val file = AppHolder.app.getDatabasePath("lamai_settings_path.db").path
        // A second Room instance on the same file. Main-thread queries are allowed because the
        // test reads on the main thread, which Room otherwise refuses.
        val db = Room.databaseBuilder(app, KeyValueDatabase::class.java, file)
            .allowMainThreadQueries().build()
        assertEquals(3, RoomPreferenceDataStore(db.keyValuePairDao()).getInt("searchEngine", 0))
        assertEquals("kotlin", GlobalData.getSearchHistory()!![0])
        db.close()
    }
}
