/*
 * Reusable dialog with a title, a body and confirm and cancel buttons; its content is filled in by
 * setContent or updateContent, and its buttons report to an optional CommonListener. show uses
 * showNow, so the view exists when it returns and the lazily found views can be filled right
 * after. Hiding one button widens the other to dp_150. Nothing ever makes a view visible again, so
 * hidden parts stay hidden on later calls. Window height depends on the applied app language.
 */
package com.evveza.meiyingbrowser.view.widget.common

import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import base.AppDialog
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evveza.meiyingbrowser.R
import java.util.Locale

class CommonDialog : AppDialog() {

    private var listener: CommonListener? = null

    interface CommonListener {
        fun onConfirm()
        fun onCancel()
    }

    val titleView: AppCompatTextView by lazy {
        findViewById(R.id.title)
    }
    val bodyView: AppCompatTextView by lazy {
        findViewById(R.id.body)
    }
    private val confirmButton: AppCompatTextView by lazy {
        findViewById(R.id.exitConfirmBtn)
    }
    private val cancelButton: AppCompatTextView by lazy {
        findViewById(R.id.continueBtn)
    }

    /**
     * Always sets the title and body text. A null confirmText or cancelText falls back to the
     * commonConfirmText or commonCancelText string.
     */
    fun setContent(
        title: String,
        body: SpannableStringBuilder,
        confirmText: String?,
        cancelText: String?,
        showConfirm: Boolean,
        showCancel: Boolean
    ) {
        titleView.text = title
        bodyView.text = body
        confirmButton.text = if (confirmText == null) getString(R.string.commonConfirmText) else confirmText

        // getDimension returns pixels, truncated by toInt; for example, 150dp at density 2.0
        // becomes 300px.
        if (!showConfirm) {
            confirmButton.visibility = View.GONE
            val targetWidth = resources.getDimension(R.dimen.dp_150).toInt()
            cancelButton.layoutParams.width = targetWidth
        }

        cancelButton.text = if (cancelText == null) getString(R.string.commonCancelText) else cancelText

        if (!showCancel) {
            cancelButton.visibility = View.GONE
            val targetWidth = resources.getDimension(R.dimen.dp_150).toInt()
            confirmButton.layoutParams.width = targetWidth
        }
    }

    /**
     * Unlike setContent, a null title or body hides that view instead of setting text, and the
     * body is a plain String.
     */
    fun updateContent(
        title: String?,
        body: String?,
        confirmText: String?,
        cancelText: String?,
        showConfirm: Boolean,
        showCancel: Boolean,
        centerBody: Boolean?,
    ) {
        if (title == null) {
            titleView.visibility = View.GONE
        } else {
            titleView.text = title
        }

        if (body == null) {
            bodyView.visibility = View.GONE
        } else {
            bodyView.text = body
        }

        confirmButton.text = if (confirmText == null) getString(R.string.commonConfirmText) else confirmText

        if (!showConfirm) {
            confirmButton.visibility = View.GONE
            cancelButton.layoutParams.width = resources.getDimension(R.dimen.dp_150).toInt()
        }

        cancelButton.text = if (cancelText == null) getString(R.string.commonCancelText) else cancelText

        if (!showCancel) {
            cancelButton.visibility = View.GONE
            confirmButton.layoutParams.width = resources.getDimension(R.dimen.dp_150).toInt()
        }

        // A null or false value leaves the layout's gravity unchanged, and once the body is
        // centred, later calls do not reset it.
        if (centerBody == true) {
            bodyView.gravity = Gravity.CENTER
        }
    }


    fun setListener(onClick: CommonListener): CommonDialog {
        listener = onClick
        return this
    }

    /**
     * The tag "commonFragment" is fixed, so two CommonDialogs shown at once share the same tag.
     */
    fun show(fragment: FragmentActivity) {
        showNow(fragment.supportFragmentManager, "commonFragment")
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        // Cancel only reports onCancel and leaves the dialog showing, while confirm also dismisses
        // it.
        cancelButton.setOnClickListener { view ->
            onCancelClick(this, view)
        }
        confirmButton.setOnClickListener { view ->
            onConfirmClick(this, view)
        }
    }

    override fun initWindow(window: Window?) {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(requireContext().getColor(android.R.color.transparent)))
            it.attributes.width = ScreenUtils.getScreenWidth()
            // Compared with equals, so only zh_CN and zh_TW match. Every other locale, including
            // zh without a region, gets dp_533.
            val language = LanguageUtils.getAppliedLanguage()
            if (language == Locale.SIMPLIFIED_CHINESE) {
                it.attributes.height = resources.getDimension(R.dimen.dp_518).toInt()
            } else if (language == Locale.TRADITIONAL_CHINESE) {
                it.attributes.height = resources.getDimension(R.dimen.dp_518).toInt()
            } else {
                it.attributes.height = resources.getDimension(R.dimen.dp_533).toInt()
            }
            it.attributes.gravity = Gravity.CENTER
            it.attributes.dimAmount = 0.4f
            // Replaces all earlier window flags with FLAG_DIM_BEHIND so the 0.4 dimAmount takes
            // effect.
            it.attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common_layout
    }


    private fun onCancelClick(dialog: CommonDialog, view: View) {
        dialog.listener?.onCancel()
    }


    /**
     * onConfirm runs before dismiss, while the dialog is still attached.
     */
    private fun onConfirmClick(dialog: CommonDialog, view: View) {
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }


}
