/*
 * Shows a centred, dimmed dialog with a confirm button, a close icon and three agreement links,
 * and reports the user's choice through one Boolean callback. The owner sets that callback with
 * setCallBack. The base class then calls initWindow and initView. The two buttons send true or
 * false and dismiss, while the links open their pages against the paying Activity.
 */
package com.evveza.meiyingbrowser.view.page.pay

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.openPaidAgreement
import com.evveza.meiyingbrowser.ktls.openPrivacyPolicy
import com.evveza.meiyingbrowser.ktls.openUserAgreement
import base.AppDialog

class PayExitDialog(private val payActivity: Activity) : AppDialog() {


    /**
     * Each view is looked up on first access, so none of them is resolved before initView wires
     * the listeners.
     */
    private val mGroupBody by lazy {
        findViewById<ConstraintLayout>(R.id.groupBody)
    }

    val mBtnOpenNow by lazy {
        findViewById<TextView>(R.id.btnOpenNow)
    }

    private val mBtnUserAgreement by lazy {
        findViewById<TextView>(R.id.btnUserAgreement)
    }

    private val mBtnPrivacyPolicy by lazy {
        findViewById<TextView>(R.id.btnPrivacyPolicy)
    }
    private val mBtnPayAgreement by lazy {
        findViewById<TextView>(R.id.btnPayAgreement)
    }

    private val mBtnClose by lazy {
        findViewById<ImageView>(R.id.btnClose)
    }

    // result callback, true when the user confirms
    private var callBack: (Boolean) -> Unit = {}

    override fun initWindow(window: Window?) {
        // A transparent window background lets the layout draw its own shape, and the width comes
        // from a shared dialog dimension rather than from the layout.
        window!!.setBackgroundDrawable(
            ColorDrawable(
                requireContext().getColor(android.R.color.transparent)
            )
        )
        window.attributes.width =
            resources.getDimension(R.dimen.base_dialog_width).toInt()
        //背景变暗
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        // The dim amount of 0.3 only takes effect because FLAG_DIM_BEHIND was set just above.
        window.setDimAmount(0.3f)
        window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes.gravity = Gravity.CENTER
        setCancelable(true)
    }

    override fun getLayoutId(): Int = R.layout.dialog_pay_exit

    override fun initData() {

    }

    override fun initView() {

        mBtnClose.setOnClickListener(::onCancelClick)
        mBtnOpenNow.setOnClickListener(::onConfirmClick)
        mBtnUserAgreement.setOnClickListener(::openUserAgreement)
        mBtnPrivacyPolicy.setOnClickListener(::openPrivacyPolicy)
        mBtnPayAgreement.setOnClickListener(::openPayAgreement)
    }


    /**
     * The callback runs before dismiss, so the listener gets the result while the dialog is still
     * attached. Only this method and onConfirmClick invoke the callback in this class.
     */
    private fun onCancelClick(view: View) {
        callBack(false)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        callBack(true)
        dismiss()
    }

    private fun openUserAgreement(view: View?) {
        // The Activity argument makes this call resolve to the imported helper, not to this
        // same-named member that takes a View.
        openUserAgreement(payActivity)
    }

    private fun openPrivacyPolicy(view: View?) {
        openPrivacyPolicy(payActivity)
    }
    private fun openPayAgreement(view: View?) {
        openPaidAgreement(payActivity)
    }


    fun setCallBack(callBack: ((Boolean) -> Unit)) {
        this.callBack = callBack
    }


}
