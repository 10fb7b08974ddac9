/*
 * Runs the feedback form: the user picks one of seven question categories from the tab buttons,
 * types a feedback body and an optional contact, and taps submit. The tab clicks go through
 * selectTab, which keeps exactly one tab highlighted and records its label in selectedQuestion.
 * Submit checks the body length, shows a loading indicator and hands the three strings to
 * FeedBackViewModel. The activity observes that view model's result and error LiveData, and either
 * one closes the screen.
 */
package com.evveza.meiyingbrowser.view.page.feedback

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.view.widget.AlwaysMarqueeTextView

class FeedBackActivity : BaseVMActivity<FeedBackViewModel>() {
    
    private val parentGroup: ConstraintLayout by lazy { findViewById(R.id.parent_view) }
    private val btnBack: ImageView by lazy { findViewById(R.id.back) }
    
    private val titleText: AlwaysMarqueeTextView by lazy { findViewById(R.id.title_text) }
    private val endFunctionText: TextView by lazy { findViewById(R.id.end_text) }
    private val endFunctionIcon: ImageView by lazy { findViewById(R.id.end_img) }
    
    private val questionLabel: TextView by lazy { findViewById(R.id.textView13) }
    
    private val aboutGroup0: LinearLayout by lazy { findViewById(R.id.about_g_0) }
    private val tab0Button: TextView by lazy { findViewById(R.id.tab0) }
    private val tab1Button: TextView by lazy { findViewById(R.id.tab1) }
    private val tab2Button: TextView by lazy { findViewById(R.id.tab2) }
    
    private val aboutGroup1: LinearLayout by lazy { findViewById(R.id.about_g_1) }
    private val tab3Button: TextView by lazy { findViewById(R.id.tab3) }
    private val tab4Button: TextView by lazy { findViewById(R.id.tab4) }
    private val tab5Button: TextView by lazy { findViewById(R.id.tab5) }
    private val otherButton: TextView by lazy { findViewById(R.id.tab6) }
    
    private val feedbackBodyLabel: TextView by lazy { findViewById(R.id.textView8) }
    private val feedbackBodyInput: EditText by lazy { findViewById(R.id.feedback_body) }
    private val countText: TextView by lazy { findViewById(R.id.text_count) }
    
    private val contactTypeLabel: TextView by lazy { findViewById(R.id.textView12) }
    private val contactTypeInput: EditText by lazy { findViewById(R.id.contact_type) }
    
    private val submitButton: TextView by lazy { findViewById(R.id.button1) }
    
    /**
     * Label of the highlighted tab, sent as the question type. It stays empty only until initViews
     * calls selectTab(0).
     */
    private var selectedQuestion: String = ""

    // Question types are taken from the labels of the tab buttons
    private val questionOptions: ArrayList<String> by lazy {
        // List positions must match the indices passed to selectTab, so index 6 is the "other"
        // button. The labels are read once, on the first selectTab call.
        arrayListOf(
            tab0Button.text.toString(),
            tab1Button.text.toString(),
            tab2Button.text.toString(),
            tab3Button.text.toString(),
            tab4Button.text.toString(),
            tab5Button.text.toString(),
            otherButton.text.toString(),
        )
    }
    
    override fun onInitialize() {
        super.onInitialize()
        // Both observers ignore the emitted value, so a true result, a false result and an error
        // all just close the screen.
        viewModel.submitResult.observe(this) {
            finish()
        }
        viewModel.errorStatus.observe(this) {
            finish()
        }
    }
    
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initViews() {
        titleText.text = "意见反馈"
        btnBack.setOnClickListener {
            finish()
        }
        
        submitButton.setOnClickListener {
            // Bodies shorter than six characters are rejected, so "hello" (5) shows the toast and
            // "hello!" (6) is submitted. The contact field is not checked and may be empty.
            if (feedbackBodyInput.text.toString().length < 6) {
                showToast("请填写反馈内容")
                return@setOnClickListener
            }
            showDefaultLoading()
            viewModel.submitFeedback(selectedQuestion, feedbackBodyInput.text.toString(), contactTypeInput.text.toString())
        }
        
        tab0Button.setOnClickListener {
            selectTab(0)
        }
        tab1Button.setOnClickListener {
            selectTab(1)
        }
        tab2Button.setOnClickListener {
            selectTab(2)
        }
        tab3Button.setOnClickListener {
            selectTab(3)
        }
        tab4Button.setOnClickListener {
            selectTab(4)
        }
        tab5Button.setOnClickListener {
            selectTab(5)
        }
        otherButton.setOnClickListener {
            selectTab(6)
        }
        // Selecting the first tab by default means a submit always carries a category label.
        selectTab(0)
        
        feedbackBodyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Shows the current body length against 500, so 12 typed characters display
                // "12/500".
                countText.text = "${s?.length}/500"
            }

        })
    }
    
    /**
     * Highlights only the tab at the given index and clears the other six. Valid indices are 0 to
     * 6. Any other index leaves every tab unselected and then fails the questionOptions lookup.
     */
    private fun selectTab(tab: Int) {
        tab0Button.isSelected = tab == 0
        tab1Button.isSelected = tab == 1
        tab2Button.isSelected = tab == 2
        tab3Button.isSelected = tab == 3
        tab4Button.isSelected = tab == 4
        tab5Button.isSelected = tab == 5
        otherButton.isSelected = tab == 6
        selectedQuestion = questionOptions[tab]
    }
    
}
