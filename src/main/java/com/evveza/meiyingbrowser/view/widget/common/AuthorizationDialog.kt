/*
 * Shows a consent dialog that cannot be dismissed by outside taps or the back key; its message
 * links to the user agreement and the privacy policy, and its two buttons report to an optional
 * AuthorizationListener. initView builds the styled, clickable message and wires the buttons.
 * initWindow sizes the window to the full screen with a dimmed backdrop. onResume then turns off
 * cancelling and installs BackKeyListener.
 */
package com.evveza.meiyingbrowser.view.widget.common

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import base.AppDialog
import com.blankj.utilcode.util.ScreenUtils
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.openPrivacyPolicy
import com.evveza.meiyingbrowser.ktls.openUserAgreement

class AuthorizationDialog: AppDialog() {

    /**
     * Stays null until setListener is called. Both click handlers use a safe call, so a tap
     * without a listener does nothing apart from the confirm button's dismiss.
     */
    private var listener: AuthorizationListener? = null

    interface AuthorizationListener {
        fun onConfirm()
        fun onCancel()
    }


    /**
     * Views are looked up on first access, so they only resolve once the view exists.
     */
    val messageView: TextView by lazy {
        findViewById(R.id.message)
    }

    private val confirmButton: TextView by lazy {
        findViewById(R.id.exitConfirmBtn)
    }

    val closeButton: TextView by lazy {
        findViewById(R.id.ctaBtn)
    }


    /**
     * Returns this so the call can be chained onto construction, e.g.
     * AuthorizationDialog().setListener(l).
     */
    fun setListener(onClick: AuthorizationListener): AuthorizationDialog {
        listener = onClick
        return this
    }


    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Nothing is configured unless both the fragment's dialog and its window exist.
        val dialog = dialog
        if (dialog == null || dialog.window == null) {
            return
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Keeps the back key from closing the dialog, on top of the non-cancelable settings made
        // just before.
        dialog.setOnKeyListener(BackKeyListener())
    }


    override fun initView() {
        val text = getString(R.string.auth_message)
        val ssb = SpannableStringBuilder(text)

        //设置可点击文本的颜色
        val colorSpan = ForegroundColorSpan(requireActivity().getColor(R.color.default_font_color_999999))
        //匹配文本
        val colorSpanStart = getString(R.string.auth_span_color_string)
        // The span string must occur in auth_message, or indexOf returns -1 and setSpan rejects
        // the range. For example, a match at index 12 with length 4 gives the range 12 until 16,
        // end exclusive.
        val colorSpanStartIndex = text.indexOf(colorSpanStart)
        val colorSpanEndIndex = colorSpanStartIndex + colorSpanStart.length
        ssb.setSpan(colorSpan, colorSpanStartIndex, colorSpanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Opens the user agreement. It is attached to the same range as the colour span, so the
        // coloured substring is also the agreement link.
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                //设置文本的点击后的颜色
                (view as TextView).highlightColor = requireActivity().getColor(R.color.transparent)
                //这里进行点击事件操作
                val activity = requireActivity()
                openUserAgreement(requireActivity())
            }

            // Runs whenever the span is drawn and replaces the default underlined link look with
            // plain grey text.
            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                ds.isUnderlineText = false
                ds.isUnderlineText = false
                ds.color = requireActivity().getColor(R.color.default_font_color_999999)
            }
        }
        // Opens the privacy policy and is drawn the same way as the agreement link.
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                (view as TextView).highlightColor = requireActivity().getColor(R.color.transparent)
                //这里进行点击事件操作
                val activity = requireActivity()
                openPrivacyPolicy(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                ds.isUnderlineText = false
                ds.isUnderlineText = false
                ds.color = requireActivity().getColor(R.color.default_font_color_999999)
            }
        }
        // Found the same way as the colour range, so the privacy_policy string must also appear in
        // the message.
        val clickString2 = getString(R.string.privacy_policy)
        val clickStringStartIndex2 = text.indexOf(clickString2)
        val clickStringEndIndex2 = clickStringStartIndex2 + clickString2.length
        //设置点击事件
        ssb.setSpan(clickableSpan1, colorSpanStartIndex, colorSpanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(clickableSpan2, clickStringStartIndex2, clickStringEndIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        messageView.movementMethod = LinkMovementMethod.getInstance()

        messageView.text = ssb

        // Close only reports onCancel and leaves the dialog showing; dismissing it is up to the
        // listener.
        closeButton.setOnClickListener { view ->
            onCancelClick(this, view)
        }
        confirmButton.setOnClickListener { view ->
            onConfirmClick(this, view)
        }
    }

    override fun initWindow(window: Window?) {
        // A null window skips all sizing.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(requireContext().getColor(android.R.color.transparent)))
            it.attributes.width = ScreenUtils.getScreenWidth()
            it.attributes.height = ScreenUtils.getScreenHeight()
            it.attributes.gravity = Gravity.CENTER
            it.attributes.dimAmount = 0.4f
            // Assigning flags replaces any earlier ones, leaving only FLAG_DIM_BEHIND, which makes
            // the 0.4 dimAmount apply behind the full-screen window.
            it.attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            setCancelable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_authorization
    }


    private fun onCancelClick(dialog: AuthorizationDialog, view: View) {
        dialog.listener?.onCancel()
    }


    /**
     * Reports onConfirm before dismissing, so the listener runs while the dialog is still showing.
     */
    private fun onConfirmClick(dialog: AuthorizationDialog, view: View) {
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }

    /**
     * 重写返回事件
     */
    class BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returns true only for the back key's ACTION_UP event, which consumes it. The back key's
         * other actions and every other key return false and get default handling.
         */
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
            return when (i) {
                KeyEvent.KEYCODE_BACK ->{
                    event?.action == KeyEvent.ACTION_UP
                }
                else -> false
            }

        }
    }


}
