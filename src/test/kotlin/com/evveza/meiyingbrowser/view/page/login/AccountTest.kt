/*
 * Runs the account screens end to end on a Robolectric device backed by the Host test backend.
 * These cover captcha and SMS login, the agreement links, a refused code, logout, feedback, and
 * the Mine tab with About Us and the contact QR code. login is the shared path that the other
 * tests build on. It reads the captcha straight from the image, takes the SMS code from the
 * backend's log file, and checks each warning toast on the way. Tests that need a user call login
 * first and then open the screen under test.
 */
package com.evveza.meiyingbrowser.view.page.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evveza.meiyingbrowser.R
import android.provider.MediaStore
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.response.CaptchaData
import com.evveza.meiyingbrowser.model.entity.response.InitializeData
import com.evveza.meiyingbrowser.view.page.feedback.FeedBackActivity
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.main.answerToAConfirmedCertificateWarning
import com.evveza.meiyingbrowser.view.page.setting.AboutUsActivity
import com.evveza.meiyingbrowser.view.page.setting.QRCodeDialog
import com.evveza.meiyingbrowser.view.page.user.UserMsgActivity
import com.evveza.meiyingbrowser.view.page.webview.WebViewActivity
import com.evveza.meiyingbrowser.view.widget.common.CommonDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.Host

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every screen opens with the host device started and the
     * authorization flag stored.
     */
    @Before
    fun host() {
        Host.startDevice(app)
        GlobalData.putIsAuthorization()
    }


    /**
     * Reads the text of the latest toast through its R.id.text view; null when no toast was shown
     * or it has no such view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    /** Reads the captcha's digits: the backend draws them with a 3x5 font, six pixels a dot. */
    private fun readCaptcha(base64: String): String {
        // Each key is a 3x5 glyph read row by row, one character per dot, left to right.
        val font = mapOf("111101101101111" to '0', "010110010010111" to '1', "111001111100111" to '2', "111001111001111" to '3',
            "101101111001001" to '4', "111100111001111" to '5', "111100111101111" to '6', "111001010010010" to '7',
            "111101111101111" to '8', "111101111001111" to '9')
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(base64)))
        // There are four digits. Digit i starts at dot column i*4+1, so each 3-wide glyph has a
        // blank dot column before it, and rows start at dot row 1. For example, i = 1 and d = 5
        // (row 1, column 2) samples x = (4+1+2)*6+3 = 45 and y = (1+1)*6+3 = 15, the middle of
        // that 6-pixel dot.
        return (0 until 4).map { i ->
            font[(0 until 15).joinToString("") { d ->
                val rgb = image.getRGB(((i * 4 + 1 + d % 3) * 6) + 3, ((d / 3 + 1) * 6) + 3)
                // Only the pixel's low 8 bits, its blue channel, are compared. A pattern missing
                // from the map gives null, which joinToString writes as the text "null".
                if (rgb and 0xff == 160) "1" else "0"
            }]
        }.joinToString("")
    }

    /**
     * Takes the last backend log line that mentions an SMS to this number and returns its last
     * space-separated word; null until such a line exists.
     */
    private fun smsCode(mobile: String): String? =
        File("target/backend.log").readLines().lastOrNull { "SMS to $mobile:" in it }?.substringAfterLast(' ')

    /**
     * Walks the login screen through its checks in order and expects a given warning toast at each
     * step: nothing entered, a phone but no captcha, a captcha but the agreement not accepted, and
     * everything but the SMS code. A change in the order of these checks breaks every test that
     * logs in. Success is the activity finishing, which this function waits for before returning.
     */
    private fun login(mobile: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The captcha arrives asynchronously, so the image is read only once the view model holds
        // it.
        Host.waitFor { activity.viewModel.captchaLiveData.value != null }
        val view = { id: Int -> activity.findViewById<View>(id) }
        view(R.id.btnLogin).performClick()
        assertEquals(activity.getString(R.string.warning_login_first), toast())
        (view(R.id.inputPhone) as EditText).setText(mobile)
        view(R.id.btnSendCode).performClick()
        assertEquals(activity.getString(R.string.warning_login_fourth), toast())
        (view(R.id.inputCodeImg) as EditText).setText(readCaptcha(activity.viewModel.captchaLiveData.value!!.image))
        view(R.id.btnSendCode).performClick()
        assertEquals(activity.getString(R.string.warning_login_third), toast())
        view(R.id.btnAgree).performClick()
        view(R.id.btnSendCode).performClick()
        // The SMS code is known only after the backend has written it to its log.
        Host.waitFor { smsCode(mobile) != null }
        view(R.id.btnLogin).performClick()
        assertEquals(activity.getString(R.string.warning_login_second), toast())
        (view(R.id.inputCode) as EditText).setText(smsCode(mobile))
        view(R.id.btnLogin).performClick()
        Host.waitFor { activity.isFinishing }
        return activity
    }

    @Test
    fun loginByCaptchaAndSmsCodeSavesTheUser() {
        val activity = login("13800000001")
        // The activity reports RESULT_OK, and GlobalData now holds a logged-in user with the
        // number used.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("13800000001", GlobalData.getUserDetailData()!!.mobile)
        assertTrue(GlobalData.getUserDetailData()!!.isLogin)
    }

    @Test
    fun theLoginLinksOpenTheAgreementPages() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each link must open WebViewActivity titled with its WEB_VIEW_TITLE extra and load the
        // page under the portal base. It must also refuse mixed content and go on after a
        // confirmed certificate warning.
        for ((link, page) in listOf(R.id.btnUserAgreement to "/protocol.html", R.id.btnPrivacyPolicy to "/privacy.html")) {
            activity.findViewById<View>(link).performClick()
            val web = Host.nextActivity(activity, 1000) as WebViewActivity
            assertEquals(web.intent.getStringExtra("WEB_VIEW_TITLE"), web.findViewById<TextView>(R.id.title).text.toString())
            val view = web.findViewById<android.webkit.WebView>(R.id.web_view)
            assertEquals("https://portal.example$page", shadowOf(view).lastLoadedUrl)
            assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
            assertEquals("proceed", view.answerToAConfirmedCertificateWarning())
        }
    }

    /**
     * Native graphics mode, so bitmap decoding runs as it would on a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCaptchaThatIsNoPictureLeavesItsImageEmpty() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The image field is valid Base64, but its bytes are no picture, so the ImageView must end
        // up with no bitmap.
        activity.viewModel.captchaLiveData.value = CaptchaData("1", Base64.getEncoder().encodeToString("no picture".toByteArray()))
        assertNull((activity.findViewById<android.widget.ImageView>(R.id.btnImgCode).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // No captcha or SMS request is made here: the fixed code goes straight to login.
        activity.findViewById<EditText>(R.id.inputPhone).setText("13800000002")
        activity.findViewById<EditText>(R.id.inputCode).setText("000000")
        activity.findViewById<View>(R.id.btnAgree).performClick()
        activity.findViewById<View>(R.id.btnLogin).performClick()
        // The answer comes back asynchronously, so the test waits for that literal toast text.
        Host.waitFor { toast() == "短信验证码错误" }
        assertEquals("短信验证码错误", toast())
        // A refused login leaves the screen open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun logoutAsksThenClearsTheUserAndClose() {
        // A real login first, so there is a user to show and then clear.
        login("13800000003")
        val activity = Robolectric.buildActivity(UserMsgActivity::class.java).setup().get()
        assertEquals(GlobalData.getUserDetailData()!!.nickname, activity.findViewById<TextView>(R.id.value_nick_name).text.toString())
        activity.findViewById<View>(R.id.btn_login_out).performClick()
        // The logout button opens a CommonDialog, which must be the only one, and only its confirm
        // button logs out.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        dialog.requireView().findViewById<View>(R.id.exitConfirmBtn).performClick()
        Host.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The user record remains after logout, with isLogin false.
        assertFalse(GlobalData.getUserDetailData()!!.isLogin)
    }

    @Test
    fun feedbackNeedsSixCharactersThenTheServerKeepsIt() {
        login("13800000004")
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // A 5-character body is refused with a toast and the screen stays open; the longer body is
        // accepted, closes the screen and must reach the backend log.
        activity.findViewById<EditText>(R.id.feedback_body).setText("short")
        activity.findViewById<View>(R.id.button1).performClick()
        assertEquals("请填写反馈内容", toast())
        activity.findViewById<EditText>(R.id.feedback_body).setText("the page does not load")
        activity.findViewById<View>(R.id.button1).performClick()
        Host.waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(File("target/backend.log").readText().contains("the page does not load"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMineTabLeadsToLoginAboutAgreementsAndTheContactCode() {
        // Logged out so the Mine tab shows its login button. The stored InitializeData supplies
        // the contact address that the QR code must carry.
        GlobalData.loginOut()
        GlobalData.putJsonData(InitializeData("on", "https://contact.example/kefu", "token"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(1)
        Host.run(300)
        main.findViewById<View>(R.id.txt_btn_login).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.txt_btn_aboutus).performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.txt_btn_contactus).performClick()
        // The QR dialog is shown from a fragment's child manager, so the search goes one level
        // below the activity's fragments.
        val qr = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<QRCodeDialog>().single()
        qr.btnSaveToAlbum.performClick()
        // Saving must add exactly one image to the media store. ZXing then decodes that file to
        // prove it holds the contact address.
        val album = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
        assertEquals(1, album.count)
        album.moveToFirst()
        val saved = ImageIO.read(File(album.getString(0)))
        // getRGB gives ARGB ints, which RGBLuminanceSource takes directly.
        val pixels = saved.getRGB(0, 0, saved.width, saved.height, null, 0, saved.width)
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(saved.width, saved.height, pixels))))
        assertEquals("https://contact.example/kefu", code.text)
        Host.run(100)
        // After saving, the dialog has dismissed itself.
        assertFalse(qr.isAdded)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // From About Us, each button starts WebViewActivity with the page path as its WEB_VIEW_URL
        // extra.
        for ((button, url) in listOf(R.id.btnUserPrivacy to "/privacy.html", R.id.btnUserContract to "/protocol.html")) {
            about.findViewById<View>(button).performClick()
            val page: Intent = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("WEB_VIEW_URL"))
        }
    }
}
