/*
 * Shows the about screen with a back button and three buttons that open the privacy policy, the
 * user agreement and the paid agreement. It starts a captcha request on its view model and watches
 * the view model's status LiveData. On LOGIN_SUCCESS it returns RESULT_OK and closes. On
 * GET_CODE_ERROR it shows the status extra as a toast.
 */
package com.evveza.meiyingbrowser.view.page.setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.ktls.openPaidAgreement
import com.evveza.meiyingbrowser.ktls.openPrivacyPolicy
import com.evveza.meiyingbrowser.ktls.openUserAgreement
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.view.widget.AlwaysMarqueeTextView

class AboutUsActivity: BaseVMActivity<AboutUsViewModel>() , View.OnClickListener{

    /**
     * Each view is looked up on its first use, so none may be touched before the layout from
     * getLayoutId is set on the activity; otherwise findViewById returns null into a non-null
     * type.
     */
    private val parentGroup: ConstraintLayout by lazy { findViewById(R.id.parent_group) }
    private val guideTop: Guideline by lazy{ findViewById(R.id.guide_top) }
    private val btnBack: ImageView by lazy { findViewById(R.id.btn_back) }
    private val valueTitle: AlwaysMarqueeTextView by lazy { findViewById(R.id.value_title) }
    private val tvEndFunction: TextView by lazy { findViewById(R.id.tvEndFunction) }
    private val ivEndFunction: ImageView by lazy { findViewById(R.id.ivEndFunction) }
    val btnUserPrivacy : TextView by lazy { findViewById(R.id.btnUserPrivacy) }
    val btnUserContract : TextView by lazy { findViewById(R.id.btnUserContract) }
    private val btnPayAgreement : TextView by lazy { findViewById(R.id.btnPayAgreement) }


    override fun initialize() {
        viewModel.requestCaptcha()
        // With this activity as the owner, the observer follows the activity's lifecycle. Any
        // status other than the two handled cases is ignored.
        viewModel.statusLiveData.observe(this) {
            when (it.status) {
                StatusBack.LOGIN_SUCCESS -> {
                    // RESULT_OK tells a caller that started this screen for a result that the flow
                    // succeeded, before the screen closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                StatusBack.GET_CODE_ERROR -> {
                    showToast("${it.extra}")
                }
            }
        }
    }

    override fun initViews() {
        valueTitle.text = getString(R.string.about_us)
        btnBack.setOnClickListener(this)
        btnUserPrivacy.setOnClickListener(this)
        btnUserContract.setOnClickListener(this)
        btnPayAgreement.setOnClickListener(this)
    }

    override fun getLayoutId() = R.layout.activity_settings




    override fun onClick(v: View?) {
        // A null view or an id not listed here does nothing. Each agreement opener gets this
        // activity as its context.
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.btnUserPrivacy -> {
                openPrivacyPolicy(this)
            }
            R.id.btnUserContract ->{
                openUserAgreement(this)
            }
            R.id.btnPayAgreement ->{
                openPaidAgreement(this)
            }
        }
    }
}
