/*
 * A centred confirm/cancel dialog built on AppDialog from the dialog_no_ad layout. initView wires
 * the lazily looked-up buttons: confirm runs the optional onConfirmListener and then dismisses,
 * while cancel only dismisses, so with a null listener both buttons behave alike. initWindow sizes
 * the window to the full screen width and a fixed dimen height over a 40% dim.
 */
package com.evveza.meiyingbrowser.view.widget

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ScreenUtils
import com.evveza.meiyingbrowser.R

import base.AppDialog

class NoAdDialog : AppDialog() {

    private val mTitle by lazy { findViewById<AppCompatTextView>(R.id.title) }
    private val mBody by lazy { findViewById<AppCompatTextView>(R.id.body) }
    private val mBtnConfirm by lazy { findViewById<AppCompatTextView>(R.id.confirm_button) }
    private val mBtnCancel by lazy { findViewById<AppCompatTextView>(R.id.cancel_button) }
    var onConfirmListener :(() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_no_ad
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        mBtnCancel.setOnClickListener { onCancelClick(it) }
        mBtnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    override fun initWindow(window: Window?) {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(requireContext().getColor(android.R.color.transparent)))
            attributes.width = ScreenUtils.getScreenWidth()
            attributes.height = resources.getDimension(R.dimen.feedbackDialogHeight).toInt()
            attributes.apply {
                gravity = Gravity.CENTER // 居中
                dimAmount = 0.4f // 灰度深浅
                // Plain assignment replaces any existing window flags, leaving FLAG_DIM_BEHIND as
                // the only one, and that flag is what makes dimAmount take effect.
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }
    
    override fun initData() {
    
    }
    
    private fun onConfirmClick(it: View) {
        onConfirmListener?.invoke()
        dismiss()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }
}
