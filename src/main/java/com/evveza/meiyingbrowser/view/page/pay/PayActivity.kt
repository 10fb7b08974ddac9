/*
 * Shows a purchase screen for the products passed in the launching intent: the user picks a
 * product from a horizontal list and a payment channel, then payment is requested through
 * PayViewModel. An Alipay order string comes back on aliPayLiveData, is paid with PayTask on a
 * worker thread, and the result returns to the main thread through payHandler. On success, and on
 * an event with code 4, user details are reloaded, and the STATUS_USER_INFO observer then closes
 * the screen. The selected state of the WeChat and Alipay icons records the chosen channel, and
 * the selected state of mBtnPayCheck0 gates submission.
 */
package com.evveza.meiyingbrowser.view.page.pay

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.ktls.openPaidAgreement
import com.evveza.meiyingbrowser.ktls.openPrivacyPolicy
import com.evveza.meiyingbrowser.ktls.openUserAgreement
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.widget.SpaceItemDecoration
import payment.PayResult
import logging.Logger
import event.EventMessage

class PayActivity : BaseVMActivity<PayViewModel>(), View.OnClickListener {

    private val mBtnClose by lazy { findViewById<ImageView>(R.id.btn_close) }
    private val mIvPay by lazy { findViewById<ImageView>(R.id.iv_pay) }
    private val mLabelMeiying by lazy { findViewById<ImageView>(R.id.label_meiying) }
    private val mLabel1 by lazy { findViewById<TextView>(R.id.label_1) }
    private val mLabel2 by lazy { findViewById<TextView>(R.id.label_2) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val mGroupPayMethod by lazy { findViewById<LinearLayout>(R.id.group_pay_method) }
    private val mGroupWechat by lazy { findViewById<LinearLayout>(R.id.group_wechat) }
    private val mIvWechatPay by lazy { findViewById<ImageView>(R.id.iv_wechat_pay) }
    private val mIvWechat by lazy { findViewById<ImageView>(R.id.iv_wechat) }
    private val mGroupAli by lazy { findViewById<LinearLayout>(R.id.group_ali) }
    private val mIvAliPay by lazy { findViewById<ImageView>(R.id.iv_ali_pay) }
    private val mIvAli by lazy { findViewById<ImageView>(R.id.iv_ali) }
    private val mBtnOpenVip by lazy { findViewById<TextView>(R.id.btn_open_vip) }
    private val mLabelServiceDesc by lazy { findViewById<TextView>(R.id.label_service_desc) }
    private val mBtnPayCheck0 by lazy { findViewById<ImageView>(R.id.btn_pay_check_0) }
    private val mBtnPayCheck1 by lazy { findViewById<TextView>(R.id.btn_pay_check_1) }
    private val mBtnUserAgreement by lazy { findViewById<TextView>(R.id.btn_user_agreement) }
    private val mBtnPrivacyPolicy by lazy { findViewById<TextView>(R.id.btn_privacy_policy) }
    private val mBtnPayAgreement by lazy { findViewById<TextView>(R.id.btn_pay_agreement) }

    private val mProductAdapter: ProductAdapter by lazy {
        ProductAdapter()
    }

    /**
     * Value set as the `what` of the message that carries the Alipay result to payHandler.
     */
    private val MSG_PAY_RESULT = 1

    // Receives the synchronous Alipay result posted from the payment thread
    private val payHandler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // msg.obj is the map returned by payV2 in startPay.
            val payResult = PayResult(msg.obj as Map<String?, String?>)
            hideLoading()
            val resultInfo: String = payResult.result
            val resultStatus: String = payResult.resultStatus
            Logger.log("支付宝支付同步回调：${resultInfo}")
            Logger.log("支付宝支付同步回调：${resultStatus}")

            // Only the status string "9000" counts as success; any other status, including an
            // empty one, shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                try {
                    // Loading is shown again because it stays up until loadUserDetail's result
                    // reaches the STATUS_USER_INFO branch, which hides it and finishes the
                    // activity.
                    showDefaultLoading()
                    MYApplication.lamaiAds?.analysisApp(true)
                    showToast("支付成功")

                    viewModel.loadUserDetail()
                } catch (e: Exception) {
                    Logger.log("支付宝支付成功，回调catch了")
                }
            } else {
                showToast("支付失败")
            }
        }
    }

    override fun initialize() {
        super.initialize()
        // The activity needs a ProductData stored under PRODUCT_LIST; without it this cast throws
        // during initialization.
        val productData = intent.getSerializableExtra("PRODUCT_LIST") as ProductData

        mProductAdapter.setProducts(productData.productList.toList())

        // WeChat becomes the default whatever the order: for ["alipay","wechat"] Alipay is
        // selected first and then cleared, and for ["wechat","alipay"] Alipay is never selected.
        // Channels other than these two names are ignored.
        for (payChannel in productData.payChannel) {
            if (payChannel == "wechat") {
                mGroupWechat.visibility = View.VISIBLE
                mIvWechatPay.isSelected = true
                mIvAliPay.isSelected = false
            } else if (payChannel == "alipay") {
                mGroupAli.visibility = View.VISIBLE
                if (!mIvWechatPay.isSelected) {
                    mIvAliPay.isSelected = true
                }
            }
        }
    }

    override fun initObserver() {
        viewModel.statusLiveData.observe(this@PayActivity, Observer {
            when (it.status) {
                PayViewModel.STATUS_ERROR_ALI -> {
                    hideLoading()
                    showToast(it.extra.toString())
                }
                // A successful reload of user details ends the flow; when the screen was opened
                // with IS_SPLASH, MainActivity is started first so the user does not leave the
                // app.
                PayViewModel.STATUS_USER_INFO -> {
                    hideLoading()
                    if (intent.getBooleanExtra("IS_SPLASH", false)) {
                        startActivity(Intent(this@PayActivity, MainActivity::class.java))
                    }
                    finish()
                }
                PayViewModel.STATUS_ERROR_WECHAT -> {
                    hideLoading()
                    showToast(it.extra.toString())
                }
            }
        })

        viewModel.aliPayLiveData.observe(this@PayActivity, Observer {
            // Each emitted Alipay order string starts one payment; a null value throws here.
            startPay(it!!)
        })
        // The WeChat response only clears the loading indicator here.
        viewModel.weChatPayLiveData.observe(this@PayActivity, Observer {
            Logger.log("12312")
            hideLoading()
        })
    }

    override fun initViews() {
        mLabelMeiying.isSelected = true

        mBtnOpenVip.setOnClickListener(this)
        mBtnPayCheck0.setOnClickListener(this)
        mBtnPayCheck1.setOnClickListener(this)
        mBtnClose.setOnClickListener(this)
        mGroupAli.setOnClickListener(this)
        mGroupWechat.setOnClickListener(this)
        mBtnUserAgreement.setOnClickListener(this)
        mBtnPrivacyPolicy.setOnClickListener(this)
        mBtnPayAgreement.setOnClickListener(this)

        // Back goes to MainActivity for a screen opened with IS_SPLASH; otherwise the user must
        // confirm leaving in PayExitDialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.getBooleanExtra("IS_SPLASH", false)) {
                    startActivity(Intent(this@PayActivity, MainActivity::class.java))
                    finish()
                } else {
                    showExitDialog()
                }
            }
        })

        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = mProductAdapter
        // Spacing between product cards; 11 px is used only when resources is null.
        mRecyclerView.addItemDecoration(SpaceItemDecoration(resources?.getDimension(R.dimen.size10)?.toInt() ?: 11))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread, and the result is
     * handed back through payHandler.
     */
    private fun startPay(orderInfo: String) {
        val payRunnable = Runnable {
            val payTask = PayTask(this@PayActivity)
            val result: MutableMap<String, String> = payTask.payV2(orderInfo, true)
            val msg = Message()
            msg.what = MSG_PAY_RESULT
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    /**
     * The channel is read from the icon selection states; if neither is selected nothing is
     * requested and no loading is shown.
     */
    private fun submitPayment() {
        if (mIvWechatPay.isSelected) {
            showDefaultLoading()
            viewModel.requestWeChatPay(this@PayActivity, mProductAdapter.getSelectedProductId(), mIvWechatPay)
        } else if (mIvAliPay.isSelected) {
            showDefaultLoading()
            viewModel.requestAliPayInfo(mProductAdapter.getSelectedProductId())
        }
    }

    /**
     * The dialog is shown before the callback is set; a false result closes the screen, and any
     * other result keeps it open.
     */
    private fun showExitDialog() {
        val payExitDialog = PayExitDialog(this)
        payExitDialog.showNow(supportFragmentManager, "PayExitDialog")
        payExitDialog.setCallBack {
            if (!it) {
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_open_vip -> {
                // Payment is submitted only while mBtnPayCheck0 is selected.
                if (mBtnPayCheck0.isSelected) {
                    submitPayment()
                } else {
                    showToast("请先阅读并同意支付条款")
                }
            }
            R.id.group_wechat -> {
                mIvWechatPay.isSelected = true
                mIvAliPay.isSelected = false
            }
            R.id.group_ali -> {
                mIvWechatPay.isSelected = false
                mIvAliPay.isSelected = true
            }
            // Both the check icon and its text toggle the same state, held on mBtnPayCheck0.
            R.id.btn_pay_check_0,
            R.id.btn_pay_check_1 -> {
                mBtnPayCheck0.isSelected = !mBtnPayCheck0.isSelected
            }
            R.id.btn_close -> {
                // Sending close through the back dispatcher makes it follow the same IS_SPLASH or
                // exit-dialog rule as the back key.
                onBackPressed()
            }
            R.id.btn_user_agreement -> {
                openUserAgreement(this@PayActivity)
            }
            R.id.btn_privacy_policy -> {
                openPrivacyPolicy(this@PayActivity)
            }
            R.id.btn_pay_agreement -> {
                openPaidAgreement(this@PayActivity)
            }
        }
    }

    override fun onEventMessage(data: EventMessage) {
        super.onEventMessage(data)
        // An event with code 4 triggers the same user-detail reload as a successful Alipay
        // payment, so it ends in the STATUS_USER_INFO branch.
        if (data.code == 4) {
            showDefaultLoading()
            viewModel.loadUserDetail()
        }
    }
}
