/*
 * Handles WeChat OpenSDK callbacks that report the result of a payment. initialize creates and
 * registers an IWXAPI with the app id from LamaiSettings and hands the launching intent to
 * handleIntent. onNewIntent passes later intents to the same instance, so initialize must run
 * first. onResp closes the activity for a null response, a response that is not a payment result,
 * a common error or a user cancel. On success it posts EventMessage(4, true) and stays on screen,
 * and the user leaves through the back or complete button, which both call onBackPressed.
 */
package com.evveza.meiyingbrowser.wxapi

import com.evveza.meiyingbrowser.R
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlario.lamaiads.database.LamaiSettings
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.view.widget.AlwaysMarqueeTextView
import logging.Logger
import event.EventBus
import event.EventMessage

/**
 * 微信支付回调
 */
class WXPayEntryActivity: BaseActivity(), IWXAPIEventHandler {

    private val parentGroup by lazy { findViewById<ConstraintLayout>(R.id.parentGroup) }
    private val btnBack by lazy { findViewById<ImageView>(R.id.btnBack) }
    private val valueTitle by lazy { findViewById<AlwaysMarqueeTextView>(R.id.valueTitle) }
    private val tvEndFunction by lazy { findViewById<TextView>(R.id.tvEndFunction) }
    private val ivEndFunction by lazy { findViewById<ImageView>(R.id.ivEndFunction) }
    private val imgPay by lazy { findViewById<ImageView>(R.id.imgPay) }
    private val valuePayResult by lazy { findViewById<TextView>(R.id.valuePayResult) }
    private val valuePayCount by lazy { findViewById<TextView>(R.id.valuePayCount) }
    private val btnComplete by lazy { findViewById<AppCompatButton>(R.id.btnComplete) }

    private val errOk = BaseResp.ErrCode.ERR_OK
    private val errCommon = BaseResp.ErrCode.ERR_COMM
    private val errUserCancel = BaseResp.ErrCode.ERR_USER_CANCEL

    /**
     * Null until initialize assigns it; onNewIntent dereferences it with !!.
     */
    private var wxApi: IWXAPI? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wxpay
    }

    override fun initialize() {
        super.initialize()

        wxApi = WXAPIFactory.createWXAPI(this, LamaiSettings.wechatAppId, true)
        wxApi!!.registerApp(LamaiSettings.wechatAppId)
        // The return value is ignored, so the activity stays open even when the intent is not an
        // SDK callback and no onResp follows.
        wxApi!!.handleIntent(intent, this)
    }

    /**
     * Only delegates to the base class and adds nothing.
     */
    override fun onInitialize() {
        super.onInitialize()
    }

    override fun initViews() {
        Logger.log("WXPayEntryActivity:initView" )

        btnBack.setOnClickListener(this@WXPayEntryActivity::onBackClicked)
        btnComplete.setOnClickListener(this@WXPayEntryActivity::onCompleteClicked)
        btnComplete.isSelected = true
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Logger.log("WXPayEntryActivity:onReq:onReq")
    }

    override fun onResp(resp: BaseResp?) {
        Logger.log("WXPayEntryActivity:onPayFinish:errCode= " + resp?.errCode)

        // Null responses and responses of other command types close the activity before errCode is
        // read.
        if (resp == null || resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish()
            return
        }

        val errCode = resp.errCode
        // Only three codes are handled; any other errCode posts nothing and leaves the activity
        // open until the user presses back or complete.
        if (errCode == errOk) {
            // Success does not call finish, so the result screen stays visible; the message
            // carries 4 and true as its arguments.
            EventBus.post(EventMessage(4, true))
            // lamaiAds may be null, and then the analysis call is skipped.
            MYApplication.lamaiAds?.analysisApp(true);
        } else if (errCode == errCommon) {
            finish()
        } else if (errCode == errUserCancel) {
            finish()
        }

    }

    private fun onBackClicked(v: View?) {
        onBackPressed()
    }

    private fun onCompleteClicked(v: View?) {
        onBackPressed()
    }

}
