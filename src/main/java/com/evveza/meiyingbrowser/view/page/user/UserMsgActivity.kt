/*
 * Shows the signed-in user's nickname with back, log-out and account-cancel buttons. Either
 * account action is confirmed through a dialog whose warning text is coloured in two parts.
 * Confirming shows a loading indicator and hands the request to UserMsgViewModel, and the activity
 * then reacts to its stateLiveData. On success it returns RESULT_OK and closes; on error it shows
 * a toast with the message and stays open, so the user can try again.
 */
package com.evveza.meiyingbrowser.view.page.user

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.view.widget.AlwaysMarqueeTextView

class UserMsgActivity : BaseVMActivity<UserMsgViewModel>(), View.OnClickListener {

    /**
     * Each view is looked up once, on first access, and the result is kept, so none of these may
     * be read before the layout from getLayoutId has been set.
     */
    private val parentGroup: ConstraintLayout by lazy { findViewById(R.id.parent_group) }
    private val guideTop: Guideline by lazy { findViewById(R.id.guide_top) }
    private val btnBack: ImageView by lazy { findViewById(R.id.btn_back) }
    private val valueTitle: AlwaysMarqueeTextView by lazy { findViewById(R.id.value_title) }
    private val tvEndFunction: TextView by lazy { findViewById(R.id.tv_end_function) }
    private val ivEndFunction: ImageView by lazy { findViewById(R.id.iv_end_function) }
    private val labelIcon: TextView by lazy { findViewById(R.id.label_icon) }
    private val labelNickName: TextView by lazy { findViewById(R.id.label_nick_name) }
    val valueNickName: TextView by lazy { findViewById(R.id.value_nick_name) }
    val btnUnRegister: TextView by lazy { findViewById(R.id.btn_un_register) }
    val btnLoginOut: TextView by lazy { findViewById(R.id.btn_login_out) }

    override fun onInitialize() {
        // Only the two statuses below are handled; any other value emitted on stateLiveData falls
        // through the when and is ignored.
        viewModel.stateLiveData.observe(this) { stateBack ->
            // 11: user detail reloaded after logout/cancel, 6: request failed
            when (stateBack.status) {
                StatusBack.GET_USER_DETAIL_SUCCESS -> {
                    // The view model has already stored the reloaded user detail in GlobalData by
                    // the time this status arrives; the result is set before finish so the caller
                    // receives it.
                    setResult(RESULT_OK)
                    finish()
                }
                StatusBack.CANCEL_USER_ERROR -> {
                    // Hiding the loading indicator here is what lets the user retry, because
                    // nothing else dismisses it on failure; extra carries the throwable message,
                    // which may be null.
                    showToast(stateBack.extra.toString())
                    hideLoading()
                }
            }
        }
    }

    override fun initViews() {
        valueTitle.text = getString(R.string.user_msg_title)
        btnBack.setOnClickListener(this)
        btnLoginOut.setOnClickListener(this)
        btnUnRegister.setOnClickListener(this)
        // Null when no user detail is stored, which leaves the field empty.
        valueNickName.text = GlobalData.getUserDetailData()?.nickname
    }

    override fun getLayoutId() = R.layout.activity_user_msg

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.btn_login_out -> {
                // The first sentence is 24 characters long, so the colorPrimary span covers
                // indices 0 to 24. The second sentence adds 20 more, so the ColorValidateBg span
                // covers 24 to 44, the whole text. Editing either sentence means recomputing these
                // offsets.
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("升级成为VIP后，您的信息会与会员信息绑定成功，")
                ForegroundColorSpan(resources.getColor(R.color.colorPrimary)).also {
                    spannableStringBuilder.setSpan(
                            it,
                            0,
                            24,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The exclusive end of the first span keeps it from growing over this appended
                // text.
                spannableStringBuilder.append("退出后则无法使用VIP功能，需重新登录。")
                ForegroundColorSpan(resources.getColor(R.color.ColorValidateBg)).also {
                    spannableStringBuilder.setSpan(
                            it,
                            24,
                            44,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                showSpannableDialog(
                        title = getString(R.string.logout_data),
                        body = spannableStringBuilder,
                        getString(R.string.confirm),
                        getString(R.string.cancel),
                        callBack = object : BaseActivity.ConfirmCallback {
                            override fun onConfirm() {
                                // The loading indicator stays up until the view model reports
                                // back; success finishes the activity instead of hiding it.
                                showDefaultLoading()
                                viewModel.loginOut()
                            }

                            override fun onCancel() {}
                        }
                )
            }
            // This builds the same two-part text as the log-out dialog. Only the title and one
            // verb differ, and the verb has the same length, so offsets 24 and 44 still match.
            R.id.btn_un_register -> {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("升级成为VIP后，您的信息会与会员信息绑定成功，")
                ForegroundColorSpan(resources.getColor(R.color.colorPrimary)).also {
                    spannableStringBuilder.setSpan(
                            it,
                            0,
                            24,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableStringBuilder.append("注销后则无法使用VIP功能，需重新登录。")
                ForegroundColorSpan(resources.getColor(R.color.ColorValidateBg)).also {
                    spannableStringBuilder.setSpan(
                            it,
                            24,
                            44,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                showSpannableDialog(
                        title = getString(R.string.cancel_data),
                        body = spannableStringBuilder,
                        getString(R.string.confirm),
                        getString(R.string.cancel),
                        callBack = object : BaseActivity.ConfirmCallback {
                            override fun onConfirm() {
                                showDefaultLoading()
                                viewModel.cancelAccount()
                            }

                            override fun onCancel() {}
                        }
                )
            }
        }
    }
}
