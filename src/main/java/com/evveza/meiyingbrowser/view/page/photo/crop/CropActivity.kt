/*
 * Lets the user crop a picture and hands the result back to the caller. initialize loads the file
 * named by the "image_path" extra through Glide as a bitmap and gives it to the CropImageView.
 * initViews routes the button clicks to onClick, which sorts them by view id. The size buttons
 * change the selection, the rotate button turns the view, and confirm saves the cropped bitmap
 * with BitmapSaver. That saved value is returned under "CROP_IMAGE" with RESULT_OK before the
 * activity finishes.
 */
package com.evveza.meiyingbrowser.view.page.photo.crop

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
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.utils.BitmapSaver
import com.evveza.meiyingbrowser.view.widget.CropImageView

class CropActivity : BaseActivity(), View.OnClickListener {

    //标题栏
    private val titleView: TextView by lazy { findViewById(R.id.tv_title) }
    private val backButton: ImageView by lazy { findViewById(R.id.btn_back) }

    private val cropView: CropImageView by lazy { findViewById(R.id.crop_view) }
    private val oldImageButton: ImageView by lazy { findViewById(R.id.btn_old_image) }

    private val buttonGroup: LinearLayout by lazy { findViewById(R.id.btn_group) }
    private val handChooseButton: TextView by lazy { findViewById(R.id.btn_hand_choose) }
    private val allRangeButton: TextView by lazy { findViewById(R.id.btn_all_range) }
    private val rotateButton: TextView by lazy { findViewById(R.id.btn_rotate) }
    private val confirmButton: TextView by lazy { findViewById(R.id.btn_confirm) }

    /**
     * Counts rotate presses and is never reset, so each press sets a larger absolute angle rather
     * than adding a step to the current one.
     */
    var rotateCount = 0;


    override fun initialize() {
        super.initialize()
        // Glide loads asynchronously, so the crop view shows nothing until onResourceReady runs.
        val imagePath = intent.getStringExtra("image_path")
        Glide.with(this)
            .asBitmap()
            .load(imagePath)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val drawable = BitmapDrawable(resources, bitmap)
                    // The view's own defaultSize is used for both the width and the height
                    // arguments, so the starting size is a square.
                    cropView.setImage(drawable, cropView.defaultSize, cropView.defaultSize)
                }
            })
    }

    override fun initViews() {
        backButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        handChooseButton.setOnClickListener(this)
        allRangeButton.setOnClickListener(this)
        rotateButton.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_crop
    }

    /**
     * All buttons share this one listener, and the view id picks the action; a null view matches
     * no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.btn_hand_choose -> cropView.resetImageSize()
            R.id.btn_all_range -> {
                // Passes the crop view's current width and height as the image size, which makes
                // the selection cover the whole view.
                cropView.setImageSize(cropView.width, cropView.height)
            }

            R.id.btn_comparison -> {
            }

            R.id.btn_rotate -> {
                // The target is absolute: the first press animates to 90°, the third to 270° and
                // the fifth to 450°, which looks the same as 90°.
                cropView.animate()
                    .rotation((++rotateCount) * 90f)
            }

            R.id.btn_confirm -> {
                // The crop comes from the view's current selection; the rotation applied by
                // animate() is not passed to the crop here.
                val bitmap = cropView.cropImage
                val image = BitmapSaver.saveImage(this, bitmap)
                val resultIntent = Intent().apply { putExtra("CROP_IMAGE", image) }
                // The caller reads the saved image from the "CROP_IMAGE" extra when it gets
                // RESULT_OK.
                setResult(RESULT_OK, resultIntent)
                finish()
            }

        }
    }
}
