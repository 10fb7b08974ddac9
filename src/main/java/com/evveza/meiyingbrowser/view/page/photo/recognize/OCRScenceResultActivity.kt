/*
 * Shows the scene-recognition results as a horizontal list that settles on one item at a time,
 * with left and right arrows to step through it. initialize takes the OCRSceneData passed in the
 * Intent and gives its result list to the adapter. initViews wires up the list, the snap helper,
 * the buttons and a scroll listener. The arrow handlers and the listener all treat the first
 * visible item position as the current page, so one click moves by one item.
 */
package com.evveza.meiyingbrowser.view.page.photo.recognize

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.model.entity.response.OCRSceneData

class OCRScenceResultActivity : BaseActivity() {

    private val mGroupParent by lazy { findViewById<ConstraintLayout>(R.id.group_parent) }
    private val mValueTitle by lazy { findViewById<TextView>(R.id.value_title) }
    private val mBtnBack by lazy { findViewById<ImageView>(R.id.btn_back) }
    private val mGroupPreview by lazy { findViewById<LinearLayout>(R.id.group_preview) }
    private val mBtnLeft by lazy { findViewById<ImageView>(R.id.btn_left) }
    private val mIvPreview by lazy { findViewById<ImageView>(R.id.image_view) }
    private val mBtnRight by lazy { findViewById<ImageView>(R.id.btn_right) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val mAdapter by lazy { OCRSceneResultAdapter() }

    override fun initialize() {
        super.initialize()
        // The key must match the one OCRSceneCropActivity uses when it puts the response into the
        // Intent, and the value is read back as a Serializable.
        val data = intent.getSerializableExtra("OCR_SCENE_DATA") as OCRSceneData
        mAdapter.setData(data.result)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ocr_scence_result
    }

    override fun initViews() {
        mBtnBack.setOnClickListener(::onBackClick)
        mBtnLeft.setOnClickListener(::onLeftClick)
        mBtnRight.setOnClickListener(::onRightClick)
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // PagerSnapHelper makes a drag or fling come to rest on a single item, which is why the
        // first visible position can stand for the page being shown.
        PagerSnapHelper().attachToRecyclerView(mRecyclerView)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Dim the arrow buttons when there is nothing more to scroll to on that side
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                // The one-item case is checked first because there position 0 is both the first
                // and the last page, and both arrows must be dimmed. For example, with 5 items at
                // position 4 the third branch runs, dimming only the right arrow.
                when {
                    recyclerView.adapter!!.itemCount == 1 -> {
                        mBtnLeft.alpha = 0.5f
                        mBtnRight.alpha = 0.5f
                    }
                    position == 0 -> {
                        mBtnLeft.alpha = 0.5f
                        mBtnRight.alpha = 1.0f
                    }
                    position == recyclerView.adapter!!.itemCount - 1 -> {
                        mBtnRight.alpha = 0.5f
                        mBtnLeft.alpha = 1.0f
                    }
                    else -> {
                        mBtnLeft.alpha = 1.0f
                        mBtnRight.alpha = 1.0f
                    }
                }
            }
        })
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onLeftClick(v: View) {
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        // The guard stops stepping before the first item. NO_POSITION (-1), returned when nothing
        // is visible, also fails it, so nothing scrolls then.
        if (position > 0) {
            mRecyclerView.smoothScrollToPosition(position - 1)
        }
    }

    private fun onRightClick(v: View) {
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        // With 3 items at position 1, 1 < 2 scrolls to 2, and at position 2 the click does
        // nothing. With an empty list, -1 < -1 is false, so no scroll happens.
        if (position < mAdapter.itemCount - 1) {
            mRecyclerView.smoothScrollToPosition(position + 1)
        }
    }
}
