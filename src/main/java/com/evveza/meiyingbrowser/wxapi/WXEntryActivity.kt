/*
 * Handles WeChat OpenSDK callbacks for the login authorization flow. initialize builds an IWXAPI
 * with the app id from LamaiSettings, registers it, and passes the launching intent to
 * handleIntent with this activity as the handler. If the SDK does not accept that intent, the
 * activity closes at once. The SDK then calls onResp, which posts the authorization code on
 * EventBus only for a successful SendAuth response and closes the activity in every case.
 * onNewIntent reuses the same wxApi, so initialize must run before it.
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
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.view.widget.AlwaysMarqueeTextView
import logging.Logger
import event.EventBus
import event.EventMessage

/**
 * 微信登录回调
 */
class WXEntryActivity: BaseActivity(), IWXAPIEventHandler {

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
     * Null until initialize assigns it; onNewIntent dereferences it with !!, so it relies on
     * initialize having run first.
     */
    private var wxApi: IWXAPI? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wxpay
    }

    override fun initialize() {
        super.initialize()

        wxApi = WXAPIFactory.createWXAPI(this, LamaiSettings.wechatAppId, true)
        wxApi!!.registerApp(LamaiSettings.wechatAppId)
        // handleIntent returns false when the intent is not an SDK callback it can dispatch, and
        // then no onResp will arrive, so the activity closes instead of waiting.
        if (!wxApi!!.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun initViews() {
        Logger.log("WXEntryActivity:initView:")

        // The back and complete buttons both just call onBackPressed.
        btnBack.setOnClickListener(this::onBackClicked)
        btnComplete.setOnClickListener(this::onCompleteClicked)
        btnComplete.isSelected = true
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest callback intent instead of the
        // one that started the activity.
        setIntent(intent)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Logger.log("WXEntryActivity:onReq:onReq")
    }

    override fun onResp(resp: BaseResp?) {
        // The unchecked cast throws ClassCastException when resp is null or is another response
        // type, so the type check below is reached only for SendAuth responses.
        val authResp = resp as SendAuth.Resp

        Logger.log("WXEntryActivity:onResp")

        if (authResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only success forwards the code; cancelled or failed logins post nothing and simply
            // close. The message carries 3 as its first argument.
            if (authResp.errCode == errOk) {
                val code = authResp.code
                EventBus.post(EventMessage(3, code))
            }
        }
        // Reached for every response that passes the cast, whatever its type or result.
        finish()
    }

    private fun onBackClicked(v: View?) {
        onBackPressed()
    }

    private fun onCompleteClicked(v: View?) {
        onBackPressed()
    }

}
