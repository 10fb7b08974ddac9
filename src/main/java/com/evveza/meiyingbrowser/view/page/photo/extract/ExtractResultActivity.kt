/*
 * Shows the recognised text so the user can edit it and copy it. The "EXTRACTED_TEXT" list is
 * joined into the edit box, and a text watcher keeps a character count label up to date. Tapping
 * the background layout hides the keyboard. Confirm copies the whole edited text to the clipboard
 * and shows a toast.
 */
package com.evveza.meiyingbrowser.view.page.photo.extract

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.utils.ClipboardUtils

class ExtractResultActivity : BaseActivity() {

    private val groupLayout: ConstraintLayout by lazy { findViewById(R.id.group_layout) }

    //标题栏
    private val titleView: TextView by lazy { findViewById(R.id.tv_title) }
    private val backButton: ImageView by lazy { findViewById(R.id.btn_back) }

    private val countView: TextView by lazy { findViewById(R.id.tv_word_count) }
    private val inputEditText: EditText by lazy { findViewById(R.id.et_input_text) }

    private val confirmButton: TextView by lazy { findViewById(R.id.btn_confirm) }

    override fun initialize() {
        super.initialize()
        // A missing extra gives null, and the box is then filled with an empty string.
        val text = intent.getStringArrayListExtra("EXTRACTED_TEXT")
        val builder = StringBuilder()
        text?.forEach {
            // Each line ends with a newline, including the last: ["ab","c"] becomes "ab\nc\n".
            builder.append(it).append("\n")
        }
        inputEditText.setText(builder.toString())
    }

    override fun initViews() {
        backButton.setOnClickListener(this::handleBackClick)
        groupLayout.setOnClickListener(this::handleHideKeyboard)
        confirmButton.setOnClickListener(this::handleCopyClick)

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The count is the UTF-16 length of the whole text, newlines included, so
                // "ab\nc\n" counts as 5 characters.
                countView.text = "共" + inputEditText.text.toString().length + "个字符"
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_extract_result
    }

    private fun handleBackClick(view: View) {
        finish()
    }

    private fun handleHideKeyboard(view: View) {
        KeyboardUtils.hideSoftInput(this)
    }

    private fun handleCopyClick(view: View) {
        // Copies the text as it is now in the box, with the user's edits, not the list as it was
        // received.
        ClipboardUtils.copyText(this, inputEditText.text.toString())
        showToast("复制成功")
    }

}
