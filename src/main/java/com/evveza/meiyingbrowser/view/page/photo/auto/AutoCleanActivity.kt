/*
 * Shows an image passed in through the intent's "image_path" extra and lets the user shape a
 * region on a CropImageView. It then sends the image and that region's data to OcrFixViewModel for
 * repair. Glide loads the image once into both the original preview and the crop view and stores
 * it in bitmap, and the confirm button needs that bitmap to exist. When the view model's result
 * LiveData fires, the decoded image replaces bitmap and the crop view content. The preview keeps
 * the loaded original, so the hold-to-compare button can show it. Both the result observer and the
 * error observer hide the loading indicator shown on confirm.
 */
package com.evveza.meiyingbrowser.view.page.photo.auto

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.OCRImageFixData
import com.evveza.meiyingbrowser.view.widget.CropImageView
import util.BitmapEncoder
import logging.Logger

class AutoCleanActivity : BaseVMActivity<OcrFixViewModel>(), View.OnClickListener {

    private val mValueTitle by lazy { findViewById<TextView>(R.id.value_title) }
    private val mBtnSave by lazy { findViewById<TextView>(R.id.btn_save) }
    private val mBtnBack by lazy { findViewById<ImageView>(R.id.btn_back) }
    private val mIvOriginPreview by lazy { findViewById<ImageView>(R.id.origin_preview) }
    private val mCropView by lazy { findViewById<CropImageView>(R.id.crop_view) }
    private val mBtnComparisonOld by lazy { findViewById<ImageView>(R.id.btn_comparison_old) }
    private val mBtnConfirm by lazy { findViewById<TextView>(R.id.btn_confirm) }

    /**
     * Never reset in this class, so rotation keeps adding up across taps; the reset button changes
     * only the image size.
     */
    private var rotateCount = 0
    /**
     * One value is used both when handing an image to the crop view and by the square button, so
     * both pass 250 for width and height.
     */
    private val cropSize = 250
    private var bitmap: Bitmap? = null
    /**
     * Read from the intent and only forwarded to getCropData on confirm.
     */
    var isCapture = false

    override fun getLayoutId(): Int {
        return R.layout.activity_auto_clean
    }

    override fun initialize() {
        super.initialize()
        val imagePath = intent.getStringExtra("image_path")
        isCapture = intent.getBooleanExtra("isCapture", false)
        // Until this callback runs, bitmap stays null and confirm only shows a toast.
        Glide.with(this).asBitmap().load(imagePath).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                mIvOriginPreview.setImageBitmap(bitmap)
                val drawable = BitmapDrawable(resources, bitmap)
                mCropView.setImage(drawable, cropSize, cropSize)
                this@AutoCleanActivity.bitmap = bitmap
            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        //修复接口回调
        viewModel.getResultLiveData()
            .observe(this, ObserverWrapper<OCRImageFixData> { t ->
                hideLoading()
                // After a successful fix, bitmap holds the returned image, so a later confirm
                // sends the already-fixed image and save stores it rather than the original.
                bitmap = BitmapEncoder.decode(t.image)
                val drawable = BitmapDrawable(resources, bitmap)
                mCropView.setImage(drawable, cropSize, cropSize)
                // These buttons start invisible in initViews and appear only once a fix result
                // arrives.
                mBtnSave.visibility = View.VISIBLE
                mBtnComparisonOld.visibility = View.VISIBLE
            })

        viewModel.getErrorLiveData()
                .observe(this, ObserverWrapper<StatusBack> { t ->
                    hideLoading()
                    showToast("${t.extra}")
                })
    }

    override fun initViews() {
        // INVISIBLE rather than GONE keeps their layout space.
        mBtnSave.visibility = View.INVISIBLE
        mBtnComparisonOld.visibility = View.INVISIBLE
        mBtnBack.setOnClickListener(this)
        mBtnSave.setOnClickListener(this)
        mBtnConfirm.setOnClickListener(this)
        findViewById<View>(R.id.btn_reset).setOnClickListener(this)
        findViewById<View>(R.id.btn_rotate_90).setOnClickListener(this)
        findViewById<View>(R.id.btn_square).setOnClickListener(this)
        // A touch listener is used instead of a click listener because the comparison needs both
        // the press and the release.
        mBtnComparisonOld.setOnTouchListener { view: View, event: MotionEvent ->
            onPreviewTouch(view, event)
        }
    }

    /**
     * Press-and-hold comparison: down shows the original, up or cancel restores the crop view. Returning
     * true on ACTION_DOWN is what keeps the later ACTION_UP coming to this listener.
     */
    private fun onPreviewTouch(view: View, event: MotionEvent): Boolean {
        return when {
            event.action == MotionEvent.ACTION_DOWN -> {
                mIvOriginPreview.visibility = View.VISIBLE
                mCropView.visibility = View.INVISIBLE
                true
            }
            event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                mIvOriginPreview.visibility = View.INVISIBLE
                mCropView.visibility = View.VISIBLE
                true
            }
            else -> {
                false
            }
        }

    }

    fun saveBitmap(bitmap: Bitmap) {
        // The file name is the current time in milliseconds, and a null return from save2Album
        // selects the failure message.
        val saved = ImageUtils.save2Album(bitmap, "${System.currentTimeMillis()}.png", Bitmap.CompressFormat.PNG)
        showToast(if (saved != null) "保存成功" else "保存失败")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.btn_reset -> {
                // Passes the crop view's own width and height as the image size.
                mCropView.setImageSize(mCropView.width, mCropView.height)
            }
            R.id.btn_rotate_90 -> {
                // The count goes up before the angle is read, so the first tap animates to 90°,
                // the second to 180° and the third to 270°.
                mCropView.animate().rotation(90F * ++rotateCount)
            }
            R.id.btn_square -> {
                mCropView.setImageSize(cropSize, cropSize)
            }
            R.id.btn_confirm -> {
                if (bitmap == null) {
                    showToast("请绘制图形")
                    return
                }
                showDefaultLoading()
                // Loading is shown before encoding, and only the view model's result or error
                // observer hides it.
                Logger.log("clearBitmap: ${bitmap!!.width}, ${bitmap!!.height}")
                val originBase64 = BitmapEncoder.encode(bitmap!!)!!
                // The single crop path is wrapped in an array and spread into an ArrayList, so the
                // request always carries exactly one path.
                val pathData = arrayOf(mCropView.getCropData(bitmap!!.width, bitmap!!.height, isCapture)!!)
                viewModel.requestOcrFix(originBase64, arrayListOf(*pathData))
            }
            R.id.btn_save -> {
                //保存
                bitmap?.let {
                    saveBitmap(it)
                }
            }
        }
    }
}
