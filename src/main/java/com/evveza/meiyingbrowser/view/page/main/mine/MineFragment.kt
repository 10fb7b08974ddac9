/*
 * Shows the user's account and membership state, and sends taps to the login, profile, feedback,
 * about, contact and purchase flows. updateLoginState rewrites the views from isUserLoggedIn,
 * isVipActive and GlobalData on every resume and whenever a launched activity returns. The
 * MainViewModel comes from the hosting MainActivity, so product loading and its errors go through
 * the instance scoped to that activity.
 */
package com.evveza.meiyingbrowser.view.page.main.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.hasToken
import com.evveza.meiyingbrowser.ktls.isUserLoggedIn
import com.evveza.meiyingbrowser.ktls.isVipActive
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.utils.DateFormats
import com.evveza.meiyingbrowser.view.page.feedback.FeedBackActivity
import com.evveza.meiyingbrowser.view.page.login.LoginActivity
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.main.MainViewModel
import com.evveza.meiyingbrowser.view.page.setting.AboutUsActivity
import com.evveza.meiyingbrowser.view.page.setting.QRCodeDialog
import com.evveza.meiyingbrowser.view.page.user.UserMsgActivity
import com.evveza.meiyingbrowser.view.widget.TabTextView
import ext.ToastUtils

class MineFragment : BaseFragment<MainViewModel>(), View.OnClickListener  {


    /**
     * Each view is looked up when first read, so none of them may be read before the layout
     * exists.
     */
    private val mIvAvatar by lazy { findViewById(R.id.img_avatar) as ImageView }
    private val mIvVipIng by lazy { findViewById(R.id.img_vip_icon) as ImageView }
    private val mBtnLogin by lazy { findViewById(R.id.txt_btn_login) as TextView }
    private val mBtnLogin2 by lazy { findViewById(R.id.txt_btn_login2) as TextView }
    private val mValuePhone by lazy { findViewById(R.id.txt_value_phone) as TextView }
    private val mGroupVip by lazy { findViewById(R.id.group_vip) as ConstraintLayout }
    private val mValueVip by lazy { findViewById(R.id.txt_value_vip) as TextView }
    private val mBtnOpenVip by lazy { findViewById(R.id.btn_open_vip) as TabTextView }
    private val mBtnFeedback by lazy { findViewById(R.id.txt_btn_feedback) as TextView }
    private val mBtnAboutUs by lazy { findViewById(R.id.txt_btn_aboutus) as TextView }
    private val mBtnContactUs by lazy { findViewById(R.id.txt_btn_contactus) as TextView }
    private val mBtnFreeTrial by lazy { findViewById(R.id.txt_btn_free_trial) as TextView }



    /**
     * Returns null while detached. When attached, the cast throws ClassCastException if the host
     * is not a MainActivity.
     */
    private fun getMainActivity():MainActivity? {
        return if(activity!=null) activity as MainActivity else null
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initViewModel() {
        // Scoping to the activity gives this fragment the same MainViewModel that MainActivity and
        // its other fragments get.
        getMainActivity()?.let { viewModel = ViewModelProvider(it)[MainViewModel::class.java] }
    }

    override fun initData() {
        super.initData()
        // initObserver reads viewModel, so initViewModel must have run before this.
        initObserver()
    }

    override fun initView() {

        mBtnOpenVip.isSelected = true;

        mBtnOpenVip.setOnClickListener(this)
        mBtnFeedback.setOnClickListener(this)
        mBtnAboutUs.setOnClickListener(this)
        mBtnContactUs.setOnClickListener(this)
        mBtnFreeTrial.setOnClickListener(this)

        mBtnLogin.setOnClickListener(this)
        mBtnLogin2.setOnClickListener(this)
        mIvAvatar.setOnClickListener(this)
        mValuePhone.setOnClickListener(this)

        // Fills the views right away, so the first frame already shows the current login and VIP
        // state.
        updateLoginState()
    }

    /**
     * As a property initializer, this registers while the fragment is constructed, before it
     * starts, as AndroidX requires. Each return from a launched activity triggers a refresh,
     * whatever its result code.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        updateLoginState()
    }

    private fun updateLoginState(){
        //如果已经登录
        if(isUserLoggedIn()){
            mBtnLogin.visibility = View.GONE
            mBtnLogin2.visibility = View.GONE
            mValuePhone.visibility = View.VISIBLE
            // If GlobalData holds no user detail, the text is set to null and the field shows
            // nothing.
            mValuePhone.text = GlobalData.getUserDetailData()?.mobile
            mIvAvatar.setImageResource(R.mipmap.icon_avatar)
        }else{
            mBtnLogin.visibility = View.VISIBLE
            mBtnLogin2.visibility = View.VISIBLE
            mValuePhone.visibility = View.GONE
            mIvAvatar.setImageResource(R.mipmap.icon_not_login)
        }
        if (isVipActive()){
            mIvVipIng.setImageResource(R.mipmap.icon_vip)
            mBtnOpenVip.text = "续费会员"
            // The stored expiry is multiplied by 1000 before formatting, so 1700000000 becomes
            // 1700000000000.
            mValueVip.text = "到期时间：" + DateFormats.INSTANCE.formatDate(GlobalData.getUserDetailData()!!.vipExpireTime * 1000)
        }else{
            mIvVipIng.setImageResource(R.mipmap.icon_gvip_not_open)
            mBtnOpenVip.text = "开通会员"
            mValueVip.text = "享受所有会员权益"
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Both login entries go through the launcher, so the screen refreshes when login
            // returns.
            R.id.txt_btn_login -> {
                activityLauncher.launch(Intent(getMainActivity(),LoginActivity::class.java))
            }

            R.id.txt_btn_login2 -> {
                activityLauncher.launch(Intent(getMainActivity(),LoginActivity::class.java))
            }

            R.id.img_avatar -> {
                if(isUserLoggedIn()){
                    activityLauncher.launch(Intent(getMainActivity(),UserMsgActivity::class.java))
                }else{
                    activityLauncher.launch(Intent(getMainActivity(),LoginActivity::class.java))
                }
            }

            R.id.txt_value_phone -> {
                // The phone number is visible only when logged in, so it opens the profile without
                // checking.
                activityLauncher.launch(Intent(getMainActivity(),UserMsgActivity::class.java))
            }

            R.id.btn_open_vip -> {
                // Purchasing checks hasToken rather than isUserLoggedIn, and without a token it
                // sends the user to login first.
                if(hasToken()){
                    showDefaultLoading()
                    viewModel.loadProducts();
                }else{
                    activityLauncher.launch(Intent(getMainActivity(),LoginActivity::class.java))
                }
            }

            R.id.txt_btn_feedback -> {
                // Feedback and About start without the launcher, so only onResume refreshes the
                // screen after them.
                startActivity(Intent(activity,FeedBackActivity::class.java))
            }

            R.id.txt_btn_aboutus -> {
                startActivity(Intent(activity,AboutUsActivity::class.java))
            }

            R.id.txt_btn_contactus -> {
                QRCodeDialog().showNow(childFragmentManager, "QRCodeDialog")
            }

            R.id.txt_btn_free_trial -> {
                ToastUtils.showToast(this, "试用次数已经发放")
            }

        }
    }

    override fun onResume() {
        // Each resume refreshes the screen. After a launcher return, this runs alongside the
        // result callback, so updateLoginState must give the same result when called twice.
        super.onResume()
        updateLoginState()
    }
    /**
     * 初始化事件
     */
    private fun initObserver() {
        //全局错误信息
        viewModel.errorStatus.observe(this){
            // Only GET_PRODUCT_ERROR is handled here. It hides the loading indicator shown by the
            // VIP button, then toasts the error's extra.
            if (it.status == StatusBack.GET_PRODUCT_ERROR){
                hideLoading()
                ToastUtils.showToast(this,it.extra.toString())
            }
        }

    }

}
