/*
 * Lets the user pick part of a picture and sends it for text recognition. The picture is loaded
 * from the "image_path" extra into a CropImageView, the same way the crop screen does it. Confirm
 * shows a loading indicator, Base64-encodes the crop and calls ExtractViewModel.recognizeText. The
 * view model answers through two LiveData fields that onInitialize observes. A result opens
 * ExtractResultActivity with the recognised lines, and an error shows a toast; each path hides the
 * loading indicator.
 */
package com.evveza.meiyingbrowser.view.page.photo.extract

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

class ExtractMsgActivity : BaseVMActivity<ExtractViewModel>(), View.OnClickListener {

    //标题栏
    private val titleView: TextView by lazy { findViewById(R.id.tv_title) }
    private val backButton: ImageView by lazy { findViewById(R.id.btn_back) }

    private val cropView: CropImageView by lazy { findViewById(R.id.crop_view) }

    private val buttonGroup: LinearLayout by lazy { findViewById(R.id.btn_group) }
    private val handChooseButton: TextView by lazy { findViewById(R.id.btn_hand_choose) }
    private val allRangeButton: TextView by lazy { findViewById(R.id.btn_all_range) }
    private val confirmButton: TextView by lazy { findViewById(R.id.btn_confirm) }


    override fun initialize() {
        super.initialize()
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
                    cropView.setImage(drawable, cropView.defaultSize, cropView.defaultSize)
                }
            })
    }

    /**
     * The observers are tied to this activity's lifecycle, so results reach them only while the
     * activity is started.
     */
    override fun onInitialize() {
        super.onInitialize()
        viewModel.statusResult.observe(this) {
            // Hiding the loading here pairs with showDefaultLoading in the confirm branch, so a
            // failed request does not leave the spinner showing.
            hideLoading()
            showToast(it.extra.toString())
        }
        viewModel.ocrResult.observe(this) {
            val intent = Intent(this, ExtractResultActivity::class.java)
            hideLoading()
            val list = ArrayList<String>()
            // Keeps the order of the recognised words, one entry per result item; an empty result
            // still opens the result screen, with an empty list.
            it.wordsResult.forEach { item ->
                list.add(item.words)
            }
            // An ArrayList is used so it can be passed as a string array list extra, which
            // ExtractResultActivity reads back with getStringArrayListExtra.
            intent.putExtra("EXTRACTED_TEXT", list)
            startActivity(intent)
        }
    }

    override fun initViews() {
        backButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        handChooseButton.setOnClickListener(this)
        allRangeButton.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_extract_msg
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.btn_hand_choose -> cropView.resetImageSize()
            R.id.btn_all_range -> {
                cropView.setImageSize(cropView.width, cropView.height)
            }

            R.id.btn_confirm -> {
                showDefaultLoading()
                //encode to base64
                val bitmap = cropView.cropImage
                // The !! throws if the encoder returns null, and in that case the loading
                // indicator shown above stays up.
                val encodedImage = BitmapEncoder.encode(bitmap)!!
                // Nothing is returned here; the outcome arrives later through ocrResult or
                // statusResult.
                viewModel.recognizeText(encodedImage)
            }
        }
    }
}
