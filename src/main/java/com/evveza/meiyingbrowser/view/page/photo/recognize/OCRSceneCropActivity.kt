/*
 * Loads the photo named in the Intent into a CropImageView, lets the user choose a region, and
 * sends that region off for scene recognition. Confirm shows a loading indicator and passes the
 * encoded crop to OCRSceneViewModel.recognize. The two observers set up in initObserver hide the
 * indicator again. They then either toast the error's extra text or open OCRScenceResultActivity
 * with the response. Two other buttons switch the crop box between its default size and the whole
 * view.
 */
package com.evveza.meiyingbrowser.view.page.photo.recognize

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.view.widget.CropImageView
import util.BitmapEncoder

class OCRSceneCropActivity : BaseVMActivity<OCRSceneViewModel>(),
    View.OnClickListener {

    private val mValueTitle by lazy { findViewById<TextView>(R.id.value_title) }
    private val mBtnBack by lazy { findViewById<ImageView>(R.id.btn_back) }
    private val mCropView by lazy { findViewById<CropImageView>(R.id.crop_view) }
    private val mBtnGroup by lazy { findViewById<LinearLayout>(R.id.btn_group) }
    private val mBtnHandChoose by lazy { findViewById<TextView>(R.id.btn_hand_choose) }
    private val mBtnAllRang by lazy { findViewById<TextView>(R.id.btn_all_range) }
    private val mBtnConfirm by lazy { findViewById<TextView>(R.id.btn_confirm) }

    override fun initialize() {
        super.initialize()

        // The image named by the "image_path" extra is decoded to a Bitmap and wrapped as a
        // drawable for the crop view. The crop box starts square, at defaultSize on each side.
        val path = intent.getStringExtra("image_path")
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmapDrawable = BitmapDrawable(resources, resource)
                    mCropView.setImage(bitmapDrawable, mCropView.defaultSize, mCropView.defaultSize)
                }
            })
    }

    override fun initObserver() {
        super.initObserver()

        // Both observers run on the main thread, because the view model calls setValue after
        // observeOn(mainThread). Each hideLoading ends the loading that onClick started with
        // showDefaultLoading.
        viewModel.errorLiveData.observe(this) {
            hideLoading()
            showToast("${it.extra}")
        }
        viewModel.resultLiveData.observe(this) {
            hideLoading()
            val intent = Intent(this, OCRScenceResultActivity::class.java)
            // The response goes into the Intent as a Serializable under the key that
            // OCRScenceResultActivity.initialize reads back.
            intent.putExtra("OCR_SCENE_DATA", it)
            startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ocr_scene_crop
    }

    override fun initViews() {
        mValueTitle.text = "识万物"
        mBtnConfirm.text = "识别"
        mBtnBack.setOnClickListener(this)
        mBtnConfirm.setOnClickListener(this)
        mBtnHandChoose.setOnClickListener(this)
        mBtnAllRang.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.btn_confirm -> {
                showDefaultLoading()
                // The crop view's region at the moment of the click is encoded with
                // BitmapEncoder.encode. The outcome arrives later through one of the observers
                // above, not as a return value.
                viewModel.recognize(BitmapEncoder.encode(mCropView.cropImage)!!)
            }
            R.id.btn_hand_choose -> {
                // This resets the crop box through resetImageSize, while btn_all_range sets the
                // box to the crop view's measured width and height.
                mCropView.resetImageSize()
            }
            R.id.btn_all_range -> {
                mCropView.setImageSize(mCropView.width, mCropView.height)
            }
        }
    }
}
