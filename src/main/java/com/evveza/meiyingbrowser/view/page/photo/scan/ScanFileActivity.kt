/*
 * Shows a photo whose path arrives in the launching intent and offers four actions on it: crop,
 * handwriting removal, message extraction and paint cleaning. The working image is the cropped
 * path once a crop returns, otherwise the original path, and every action reads it through
 * getImagePath. Handwriting removal loads that image as a bitmap, encodes it and hands it to
 * ScanViewModel, whose result is decoded into the second preview. The comparison button appears
 * only after a crop or processed result exists, and holding it swaps the two previews.
 */
package com.evveza.meiyingbrowser.view.page.photo.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.view.page.photo.crop.CropActivity
import com.evveza.meiyingbrowser.view.page.photo.extract.ExtractMsgActivity
import com.evveza.meiyingbrowser.view.page.photo.paintclean.PaintCleanActivity
import util.BitmapEncoder

class ScanFileActivity : BaseVMActivity<ScanViewModel>(), View.OnClickListener {


    private val titleView: TextView by lazy { findViewById(R.id.title) }
    private val btnClose: ImageView by lazy { findViewById(R.id.btnLeft) }
    private val ivOriginPreview: ImageView by lazy { findViewById(R.id.ivOriginPreview) }
    private val ivNewPreview: ImageView by lazy { findViewById(R.id.ivNewPreview) }

    private val btnComparisonOld: ImageView by lazy { findViewById(R.id.btnComparison) }
    private val btnGroup: LinearLayout by lazy { findViewById(R.id.btnGroup) }
    val btnCrop: TextView by lazy { findViewById(R.id.btnCrop) }
    val btnClearWrite: TextView by lazy { findViewById(R.id.btnClearWrite) }
    val btnExtraMsg: TextView by lazy { findViewById(R.id.btnExtraMsg) }
    val btnPaintClear: TextView by lazy { findViewById(R.id.btnPaintClear) }

    /**
     * Original path from the intent; getImagePath asserts it non-null when no crop exists, so the
     * launcher must supply "image_path".
     */
    private var imagePath: String? = null
    private var croppedPath: String? = null
    private var processedImage: String? = null

    /**
     * Only read from the intent and forwarded unchanged to the paint-clean screen.
     */
    private var isCapture   = false

    override fun getLayoutId(): Int = R.layout.activity_scan_files

    override fun initialize() {
        super.initialize()
        imagePath = intent.getStringExtra("image_path")
        isCapture = intent.getBooleanExtra("isCapture", false)
        Glide.with(this).load(imagePath).into(ivOriginPreview)
    }

    override fun initViews() {
        // Stays hidden until there is something to compare; it is shown again after a processing
        // result or a successful crop.
        btnComparisonOld.visibility = View.INVISIBLE

        btnClose.setOnClickListener(this)
        btnComparisonOld.setOnClickListener(this)
        btnCrop.setOnClickListener(this)
        btnClearWrite.setOnClickListener(this)
        btnExtraMsg.setOnClickListener(this)
        btnPaintClear.setOnClickListener(this)

        // Returning true for ACTION_DOWN keeps the following events coming to this listener, and
        // because both handled actions return true, the click listener set above never fires for
        // this button.
        btnComparisonOld.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Press down: show original
                    ivOriginPreview.visibility = View.VISIBLE
                    ivNewPreview.visibility = View.INVISIBLE
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Release: show processed image
                    ivOriginPreview.visibility = View.INVISIBLE
                    ivNewPreview.visibility = View.VISIBLE

                    true
                }

                else -> false
            }
        }

    }

    override fun initListeners() {
        super.initListeners()
        // A result clears the loading indicator, and its returned image string is decoded into the
        // bitmap shown in the new preview.
        viewModel.imageResult.observe(this) {
            hideLoading()
            processedImage = it.imageProcessed
            var bitmap: Bitmap = BitmapEncoder.decode(it.imageProcessed)

            ivNewPreview.setImageBitmap(bitmap)
            btnComparisonOld.visibility = View.VISIBLE
        }
        // Only COMMON_ERROR is acted on; any other status leaves the loading indicator unchanged.
        viewModel.statusResult.observe(this) {
            if (it.status == StatusBack.COMMON_ERROR) {
                hideLoading()
                showToast(it.extra.toString())
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the crop screen returns no "CROP_IMAGE" extra, croppedPath becomes null and
                // getImagePath falls back to the original path.
                croppedPath = result.data?.getStringExtra("CROP_IMAGE")
                // update preview with cropped image
                Glide.with(this).load(croppedPath).into(ivNewPreview)
                ivOriginPreview.visibility = View.INVISIBLE
                ivNewPreview.visibility = View.VISIBLE
                btnComparisonOld.visibility = View.VISIBLE
            }
        }

    /**
     * Prefers the crop: after a crop returns a path, every later action uses that path; before any
     * crop, the original intent path is used.
     */
    fun getImagePath(): String {
        return if (croppedPath != null) croppedPath!! else imagePath!!
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLeft -> finish()
            R.id.btnCrop -> {

                val intent = Intent(this, CropActivity::class.java)
                intent.putExtra("image_path", getImagePath())
                cropLauncher.launch(intent)
            }

            R.id.btnClearWrite -> {
                showDefaultLoading()

                // Glide decodes the working image asynchronously and calls back on the main
                // thread, so the loading indicator shown above covers the load as well as the
                // network request.
                Glide.with(this)
                    .asBitmap()
                    .load(getImagePath())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // This throws if encoding returns null. The loading indicator is
                            // cleared by a result or an error from the view model, or a failed load.
                            val base64String = BitmapEncoder.encode(resource)!!
                            viewModel.removeHandwriting(base64String)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideLoading()
                        }
                    })
            }

            R.id.btnExtraMsg -> {
                val intent = Intent(this, ExtractMsgActivity::class.java)
                intent.putExtra("image_path", getImagePath())

                startActivity(intent)
            }


            // The capture flag from the launching intent is passed on alongside the working path.
            R.id.btnPaintClear -> {
                val intent = Intent(this, PaintCleanActivity::class.java)
                intent.putExtra("image_path", getImagePath())
                intent.putExtra("isCapture", isCapture)
                startActivity(intent)
            }
        }
    }

}
