/*
 * Lets the user pick one local image from a three-column grid and return its path to the caller.
 * The view model loads the images into its images LiveData, and the observer copies each list into
 * the adapter. The adapter keeps the selection, and confirming reads it back and finishes with the
 * path.
 */
package com.evveza.meiyingbrowser.view.page.photo.pick

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity

class PhotoPickActivity : BaseVMActivity<PhotoPickViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_pick_photo
    private val mAdapter by lazy {
        PhotoPickAdapter()
    }

    /**
     * 顶部引导线
     */
    private val mGuideTop: Guideline by lazy { findViewById<Guideline>(R.id.guide_top) }

    /**
     * 返回按钮
     */
    private val mBtnBack: ImageView by lazy { findViewById<ImageView>(R.id.iv_back) }

    /**
     * 标题文本
     */
    private val mValueTitle: TextView by lazy { findViewById<TextView>(R.id.tv_value) }

    /**
     * 确认点击按钮
     */
    private val mBtnConfirm: TextView by lazy { findViewById<TextView>(R.id.tv_confirm) }

    /**
     * 末尾功能按钮
     */
    private val mIvEndFunction: ImageView by lazy { findViewById<ImageView>(R.id.iv_end_function) }

    /**
     * 图片列表
     */
    private val mRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_images) }

    override fun initialize() {
        super.initialize()
        // Passing true marks the first fetch, so the view model reads the first page even while
        // its list is still empty.
        viewModel.loadImages(this, true)

    }

    override fun onInitialize() {
        super.onInitialize()
        // Each emission replaces the adapter's whole list, so the grid always shows the view
        // model's latest list.
        viewModel.images.observe(this) {
            mAdapter.setItems(it)
        }
    }

    override fun initViews() {
        mBtnBack.setOnClickListener { onBackClick(it) }
        mBtnConfirm.setOnClickListener { onConfirmClick(it) }
        mRecyclerView.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener {
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result and no
     * path.
     */
    fun onBackClick(view: View) {
        finish()
    }

    /**
     * 确认选择
     */
    fun onConfirmClick(view: View) {
        // With nothing selected the click does nothing and the page stays open; otherwise the
        // selected image's path is returned under "image_path" with RESULT_OK.
        mAdapter.getSelectedItem()?.let {
            val intent = Intent()
            intent.putExtra("image_path", it.imageUrl)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
