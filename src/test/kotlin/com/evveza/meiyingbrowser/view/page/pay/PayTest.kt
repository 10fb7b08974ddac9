/*
 * Robolectric tests that drive the membership purchase screen, PayActivity, from the first launch
 * through payment and back-navigation. Before each test the stub Host starts a fresh device and
 * GlobalData is marked authorised. After that, a test either lets the splash open the offer screen
 * or builds PayActivity itself with a product list. A payment succeeds only after two steps in
 * order: the test posts to /test/pay with the current GlobalData token, then replays a WeChat
 * response intent into the SDK's entry activity and waits for PayActivity to finish. Results are
 * read from views, toasts, started intents and EventBus messages.
 */
package com.evveza.meiyingbrowser.view.page.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.isVipActive
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import com.evveza.meiyingbrowser.utils.DateFormats
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.splash.SplashActivity
import com.evveza.meiyingbrowser.wxapi.WXEntryActivity
import com.evveza.meiyingbrowser.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import event.EventBus
import event.EventMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.Host

@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * A getter rather than a stored value, so each use returns the application Robolectric made
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // The host is started before GlobalData is touched, so each test begins on a fresh device
        // already marked authorised.
        Host.startDevice(app)
        GlobalData.putIsAuthorization()
    }


    /** Starts the app from the splash and takes the offer screen it opens. */
    private fun offer(): PayActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits up to 15000 for the splash to start its next screen; the cast fails the test if
        // that screen is not PayActivity.
        return Host.nextActivity(splash, 15000) as PayActivity
    }

    /** The intent the WeChat SDK starts an entry activity with, carrying its response. */
    private fun fromWeChat(type: Class<*>, resp: BaseResp): Intent {
        // resp.toBundle writes the response's fields into the bundle, so the entry activity
        // receives a response of the same type with the same errCode.
        val bundle = Bundle().also { resp.toBundle(it) }
        // This one content string, together with the same version number and package name, goes
        // both into the extras and into the call whose result fills _mmessage_checksum; change one
        // place and the other must change with it.
        val content = "weixin://sendresp?appid=" + GlobalData.token
        return Intent(app, type).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"))
    }

    /** Pays the offer's first product by WeChat; the test's own call marks the order paid. */
    private fun payByWeChat(pay: PayActivity): PayActivity {
        // The terms box must be checked first; otherwise the pay button only shows a toast, as the
        // WeChat test below shows.
        pay.findViewById<View>(R.id.btn_pay_check_0).performClick()
        pay.findViewById<View>(R.id.btn_open_vip).performClick()
        // The test does not post to /test/pay until the order has reached the view model.
        Host.waitFor { pay.viewModel.weChatPayLiveData.value != null }
        Host.post("/test/pay", null, "{\"token\":\"${GlobalData.token}\"}")
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })).setup()
        // PayActivity finishes only once the successful response has been handled, so after this
        // wait the VIP state is already set.
        Host.waitFor { pay.isFinishing }
        return pay
    }

    @Test
    fun aShorterProductListTakesANewChoice() {
        val pay = offer()
        val list = pay.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolls to row i, measures it 320 wide with an unspecified height and lays it out 400
        // high, so that the holder for i exists; the !! fails the test if it does not.
        val row = { i: Int ->
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 320, 400)
            list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // Selects the third product, so after the list shrinks to one entry the old choice points
        // past its end.
        row(2).performClick()
        val adapter = list.adapter as ProductAdapter
        adapter.setProducts(adapter.products.take(1))
        row(0).performClick()
        // The tap on the only row left must make its product the selected one.
        assertEquals(adapter.products[0].id, adapter.getSelectedProductId())
    }

    @Test
    fun theMineTabShowsThePaidVipAndOpenVipLeadsToTheProducts() {
        val main = Host.nextActivity(payByWeChat(offer()), 1000) as MainActivity
        main.findViewById<View>(R.id.btn_mine).performClick()
        // Lets the mine tab load the user details before its label is read.
        Host.run(300)
        // The expected label is the fixed prefix plus vipExpireTime times 1000, passed through the
        // same formatter the screen is expected to use.
        val expiry = DateFormats.INSTANCE.formatDate(GlobalData.getUserDetailData()!!.vipExpireTime * 1000)
        assertEquals("到期时间：$expiry", main.findViewById<TextView>(R.id.txt_value_vip).text.toString())
        main.findViewById<View>(R.id.btn_open_vip).performClick()
        val next = Host.nextActivity(main, 15000) as PayActivity
        val server = CommonRepository.getRepository().getProductData().blockingFirst()
        // The products handed to the new PayActivity must match a fresh repository fetch, compared
        // by id and in order.
        assertEquals(server!!.productList.map { it.id }, (next.intent.getSerializableExtra("PRODUCT_LIST") as ProductData).productList.map { it.id })
    }

    @Test
    fun aWeChatPaymentMadeByTheTestGrantsVipAndLeadsToTheMainScreen() {
        val pay = offer()
        val products = pay.findViewById<RecyclerView>(R.id.recycler_view)
        // A zero measure spec is UNSPECIFIED; a 2000-high layout makes sure the first row is
        // bound.
        products.measure(0, 0); products.layout(0, 0, 320, 2000)
        // By default the first product and WeChat pay are selected.
        assertTrue(products.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
        assertTrue(pay.findViewById<View>(R.id.iv_wechat_pay).isSelected)
        pay.findViewById<View>(R.id.btn_open_vip).performClick()
        // With the terms unchecked, the pay button shows a toast and starts no order.
        assertEquals("请先阅读并同意支付条款", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text)
        pay.findViewById<View>(R.id.btn_pay_check_0).performClick()
        pay.findViewById<View>(R.id.btn_open_vip).performClick()
        Host.waitFor { pay.viewModel.weChatPayLiveData.value != null }
        // The order must carry the package value the WeChat SDK expects for a payment.
        assertEquals("Sign=WXPay", pay.viewModel.weChatPayLiveData.value!!.packageName)
        assertFalse(isVipActive())
        Host.post("/test/pay", null, "{\"token\":\"${GlobalData.token}\"}")
        val callback = Robolectric.buildActivity(WXPayEntryActivity::class.java,
            fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })).setup().get()
        Host.waitFor { pay.isFinishing }
        assertTrue(pay.isFinishing)
        assertTrue(isVipActive())
        // PayActivity's last started activity must be MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        // Only PayActivity finishes; the callback activity is left open.
        assertFalse(callback.isFinishing)
    }

    @Test
    fun anAlipayAnswerOtherThan9000IsAFailure() {
        val pay = offer()
        // Switches to the group_ali payment option. The failure toast must appear, and the screen
        // must stay open.
        pay.findViewById<View>(R.id.group_ali).performClick()
        pay.findViewById<View>(R.id.btn_pay_check_0).performClick()
        pay.findViewById<View>(R.id.btn_open_vip).performClick()
        Host.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text == "支付失败" }
        assertEquals("支付失败", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text)
        assertFalse(pay.isFinishing)
    }

    @Test
    fun backAsksFirstUnlessStartedFromTheSplash() {
        val products = CommonRepository.getRepository().getProductData().blockingFirst()
        // IS_SPLASH false is the case where back must ask before leaving.
        val intent = Intent(app, PayActivity::class.java).putExtra("PRODUCT_LIST", products as ProductData).putExtra("IS_SPLASH", false)
        val pay = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        pay.onBackPressedDispatcher.onBackPressed()
        // Back opens the exit dialog under the tag PayExitDialog instead of finishing.
        val dialog = pay.supportFragmentManager.findFragmentByTag("PayExitDialog") as PayExitDialog
        assertFalse(pay.isFinishing)
        dialog.requireView().findViewById<View>(R.id.btnClose).performClick()
        assertTrue(pay.isFinishing)
    }

    @Test
    fun aWeChatSignInPostsItsCode() {
        val codes = mutableListOf<Any?>()
        // Subscribes before the entry activity starts, so the posted message is not missed, and
        // collects only messages with code 3.
        val subscription = EventBus.observe<EventMessage>().subscribe { if (it.code == 3) codes += it.data }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java,
            fromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-code" })).setup().get()
        // Disposed before the assertions run, so messages posted later are not collected; exactly
        // one code must have arrived.
        subscription.dispose()
        assertEquals(listOf<Any?>("auth-code"), codes)
        assertTrue(entry.isFinishing)
    }
}
