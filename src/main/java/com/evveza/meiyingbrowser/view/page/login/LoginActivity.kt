/*
 * Runs the login screen: a phone number, an SMS code, an image captcha and an agreement toggle. It
 * asks the view model for a captcha at start. It then observes two LiveData streams: one turns the
 * captcha image into a bitmap, and the other reacts to SMS failure, login success and login
 * failure. Every click goes through one onClick dispatcher, which checks the inputs in a fixed
 * order before calling the view model. Two selected states act as flags: the agree toggle's
 * records consent, and the send-code button's blocks repeat SMS requests.
 */
package com.evveza.meiyingbrowser.view.page.login

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.ktls.openPrivacyPolicy
import com.evveza.meiyingbrowser.ktls.openUserAgreement
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import java.util.Base64

class LoginActivity : BaseVMActivity<LoginViewModel>(), View.OnClickListener {
    /**
     * Each view is looked up on first access, so none may be read before the layout from
     * getLayoutId has been inflated.
     */
    private val mScrollView by lazy { findViewById<SmartRefreshLayout>(R.id.scrollView) }
    private val mParentGroup by lazy { findViewById<ConstraintLayout>(R.id.parentGroup) }
    private val mGuideTop by lazy { findViewById<Guideline>(R.id.guideTop) }
    private val mBtnBack by lazy { findViewById<ImageView>(R.id.btnBack) }
    private val mGroupPhone by lazy { findViewById<LinearLayout>(R.id.groupPhone) }
    private val mInputPhone by lazy { findViewById<EditText>(R.id.inputPhone) }
    private val mGroupCode by lazy { findViewById<LinearLayout>(R.id.groupCode) }
    private val mInputCode by lazy { findViewById<EditText>(R.id.inputCode) }
    /**
     * Its selected state doubles as a "request already sent" flag; in this file only a
     * GET_CODE_ERROR status clears it.
     */
    private val mBtnSendCode by lazy { findViewById<TextView>(R.id.btnSendCode) }
    private val mGroupImgCode by lazy { findViewById<LinearLayout>(R.id.groupImgCode) }
    private val mInputCodeImg by lazy { findViewById<EditText>(R.id.inputCodeImg) }
    private val mBtnImgCode by lazy { findViewById<ImageView>(R.id.btnImgCode) }
    private val mBtnLogin by lazy { findViewById<AppCompatButton>(R.id.btnLogin) }
    /**
     * Its selected state is the only record of consent, and both login and send-code refuse to
     * proceed without it.
     */
    private val mBtnAgree by lazy { findViewById<ImageView>(R.id.btnAgree) }
    private val mBtnPayCheck1 by lazy { findViewById<TextView>(R.id.btnPayCheck1) }
    private val mBtnUserAgreement by lazy { findViewById<TextView>(R.id.btnUserAgreement) }
    private val mBtnPrivacyPolicy by lazy { findViewById<TextView>(R.id.btnPrivacyPolicy) }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * The background group is wired too, so a tap outside the inputs reaches onClick and hides the
     * keyboard.
     */
    override fun initViews() {
        mBtnSendCode.setOnClickListener(this)
        mBtnBack.setOnClickListener(this)
        mBtnLogin.setOnClickListener(this)
        mBtnAgree.setOnClickListener(this)
        mBtnImgCode.setOnClickListener(this)
        mParentGroup.setOnClickListener(this)
        mBtnPrivacyPolicy.setOnClickListener(this)
        mBtnUserAgreement.setOnClickListener(this)
    }

    /**
     * The captcha request starts before the observers attach; LiveData hands its current value to
     * a newly active observer, so an early result is still shown.
     */
    override fun onInitialize() {
        viewModel.loadCaptcha()
        viewModel.captchaLiveData.observe(this) {
            // Only the text after the "base64," marker is decoded. If the marker is absent,
            // substringAfter returns the whole string. decodeByteArray gives null for bytes that
            // are not an image, which leaves the view without a picture.
            val decode: ByteArray = Base64.getDecoder().decode(it.image.substringAfter("base64,"))
            val captcha: Bitmap? = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            mBtnImgCode.setImageBitmap(captcha)
        }
        // 2：短信发送失败，3：登录成功，4：登录失败
        viewModel.statusLiveData.observe(this) {
            // Any status other than these three is ignored.
            when (it.status) {
                StatusBack.GET_CODE_ERROR -> {
                    // Re-enables sending so the user can ask for another SMS.
                    mBtnSendCode.isSelected = false
                    this.showToast(it.extra.toString())
                }
                StatusBack.LOGIN_SUCCESS -> {
                    // RESULT_OK tells the launching screen that login succeeded before this one
                    // closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                StatusBack.LOGIN_ERROR -> this.showToast(it.extra.toString())
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> finish()
            R.id.parentGroup -> {
                KeyboardUtils.hideSoftInput(this)
            }
            R.id.btnLogin -> {
                // Checks run in order: phone, then SMS code, then consent. The first failure shows
                // its own warning and no request is made.
                if (mInputPhone.text.toString().isEmpty()) {
                    this.showToast(getString(R.string.warning_login_first))
                } else if (mInputCode.text.toString().isEmpty()) {
                    this.showToast(getString(R.string.warning_login_second))
                } else if (!mBtnAgree.isSelected) {
                    this.showToast(getString(R.string.warning_login_third))
                } else {
                    viewModel.login(
                        mInputPhone.text.toString(),
                        mInputCode.text.toString()
                    )
                }
            }
            R.id.btnImgCode -> viewModel.loadCaptcha()
            R.id.btnUserAgreement -> openUserAgreement(this)
            R.id.btnPrivacyPolicy -> openPrivacyPolicy(this)
            R.id.btnAgree -> mBtnAgree.isSelected = !mBtnAgree.isSelected
            R.id.btnSendCode -> {
                // Sending needs the phone number, the image captcha answer and consent, checked in
                // that order.
                if (mInputPhone.text.toString().isEmpty()) {
                    this.showToast(getString(R.string.warning_login_first))
                } else if (mInputCodeImg.text.toString().isEmpty()) {
                    this.showToast(getString(R.string.warning_login_fourth))
                } else if (!mBtnAgree.isSelected) {
                    this.showToast(getString(R.string.warning_login_third))
                } else {
                    // While the flag is set, further taps send nothing.
                    if (!mBtnSendCode.isSelected) {
                        mBtnSendCode.isSelected = true
                        // The captcha answer comes first and the phone second, matching
                        // sendSms(code, phone).
                        viewModel.sendSms(mInputCodeImg.text.toString(), mInputPhone.text.toString())
                    }
                }
            }
        }
    }
}
