/*
 * Lets the user paint marks over a loaded image, sends them to a remote image-fix request, and
 * shows the returned image in place of the original. The image path and capture flag come from the
 * launching intent, and Glide loads the bitmap into the original preview and into currentBitmap.
 * Confirm turns the DrawingView strokes into crop data sized to currentBitmap before calling the
 * view model. Each result replaces currentBitmap, clears the strokes and reveals save, so a later
 * confirm edits the latest result rather than the original.
 */
package com.evveza.meiyingbrowser.view.page.photo.paintclean

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.OCRImageFixData
import com.evveza.meiyingbrowser.view.widget.DrawingView
import util.BitmapEncoder
import logging.Logger

class PaintCleanActivity : BaseVMActivity<PaintCleanViewModel>(), View.OnClickListener {

    private val btnBack: ImageView by lazy { findViewById(R.id.btnBack) }
    private val btnSave: TextView by lazy { findViewById(R.id.btnSave) }
    private val ivOriginPreview: ImageView by lazy { findViewById(R.id.ivOriginPreview) }
    val ivNewPreview: ImageView by lazy { findViewById(R.id.ivNewPreview) }
    val drawingView: DrawingView by lazy { findViewById(R.id.drawingView) }
    val btnBackStep: ImageView by lazy { findViewById(R.id.btnBackStep) }
    val btnForwardStep: ImageView by lazy { findViewById(R.id.btnForwardStep) }
    private val btnComparisonOld: ImageView by lazy { findViewById(R.id.btnComparisonOld) }
    val btnGroup: LinearLayout by lazy { findViewById(R.id.btnGroup) }
    val btnCrop: TextView by lazy { findViewById(R.id.btnCrop) }
    val seekBar: SeekBar by lazy { findViewById(R.id.seekBar) }
    val valueTitle: TextView by lazy { findViewById(R.id.valueTitle) }
    private val btnConfirm: TextView by lazy { findViewById(R.id.btnConfirm) }

    /**
     * This is the image that the next confirm sends and that save writes: first the loaded
     * original, then each decoded result.
     */
    var currentBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_paint_clean
    }

    /**
     * Read from the intent and passed unchanged to DrawingView.getCropRects on every confirm.
     */
    var capture = false

    override fun initialize() {
        super<BaseVMActivity>.initialize()

        val imagePath = intent.getStringExtra("image_path") ?: ""

        capture = intent.getBooleanExtra("isCapture", false)

        Glide.with(this)
            .asBitmap()
            .load(imagePath)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ivOriginPreview.setImageBitmap(resource)
                    // currentBitmap stays null until this load finishes; confirm does nothing
                    // before then.
                    currentBitmap = resource
                }

            })
    }

    override fun onInitialize() {
        super<BaseVMActivity>.onInitialize()

        // Each successful fix lands here, so the loading shown by confirm is hidden and the
        // returned image is swapped in.
        viewModel.resultLiveData.observe(this, Observer {
            hideLoading()

            // The result image arrives encoded and is decoded into currentBitmap, so a further
            // confirm works on this output.
            currentBitmap = BitmapEncoder.decode(it.image)

            ivNewPreview.setImageBitmap(currentBitmap)

            ivNewPreview.visibility = View.VISIBLE
            ivOriginPreview.visibility = View.INVISIBLE

            // Clears the strokes so that the next confirm only sends newly drawn marks.
            drawingView.clearCanvas()

            btnSave.visibility = View.VISIBLE
        })

        // On failure only the loading is hidden, and the preview, strokes and currentBitmap stay
        // as they were, so confirm can be tried again.
        viewModel.statusLiveData.observe(this, Observer {
            hideLoading()
        })
    }

    override fun initViews() {
        btnBack.setOnClickListener(this)
        seekBar.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        btnBackStep.setOnClickListener(this)
        btnForwardStep.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        // Save stays hidden until the first result arrives.
        btnSave.visibility = View.INVISIBLE

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Brush size is the seek bar progress plus 10; for example, progress 0 gives 10
                // and progress 25 gives 35.
                drawingView.setBrushSize(10f + progress)
            }

            override fun onStartTrackingTouch(p0: SeekBar) {
            }

            override fun onStopTrackingTouch(p0: SeekBar) {
            }

        })

        btnComparisonOld.setOnTouchListener { view, motionEvent ->
            onCompareTouch(view, motionEvent)
        }

    }

    // While pressed, only the original image is shown for comparison
    private fun onCompareTouch(view: View, event: MotionEvent): Boolean {
        when {
            // Returning true on down means the later up or cancel is delivered to this listener.
            event.action == MotionEvent.ACTION_DOWN -> {
                ivOriginPreview.visibility = View.VISIBLE
                ivNewPreview.visibility = View.INVISIBLE
                drawingView.visibility = View.INVISIBLE
                return true
            }
            // On release or cancel all three layers are shown again, with the original left
            // visible beneath the new preview.
            event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                ivOriginPreview.visibility = View.VISIBLE
                ivNewPreview.visibility = View.VISIBLE
                drawingView.visibility = View.VISIBLE
                return true
            }
            else -> {
                // Other actions, such as moves, report unhandled and leave visibility unchanged.
                return false
            }
        }
    }

    private fun saveBitmapToAlbum(bitmap: Bitmap) {
        // Names the file after the current time in milliseconds, with a .png extension.
        val currentName = System.currentTimeMillis().toString() + ".png"
        val saved = ImageUtils.save2Album(bitmap, currentName, Bitmap.CompressFormat.PNG)
        // A null return from save2Album counts as failure and selects the second toast text.
        showToast(if (saved != null) "保存成功" else "保存失败")
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBackStep -> {
                Logger.info("back step")
                drawingView.undo()
            }
            R.id.btnForwardStep -> {
                Logger.info("forward step")
                drawingView.redo()
            }
            R.id.btnSave -> {
                // This is only reachable once save is visible, which first happens after a result
                // has set currentBitmap.
                saveBitmapToAlbum(currentBitmap!!)
            }
            R.id.btnConfirm -> {
                if (currentBitmap == null) return
                // Strokes are mapped against the current bitmap's width and height, with the
                // capture flag, into the path list the request needs; a null return shows a toast
                // instead of sending anything.
                val cropRects = drawingView.getCropRects(
                    currentBitmap!!.width,
                    currentBitmap!!.height,
                    capture
                )

                if (cropRects == null) {
                    showToast("请绘制图形")
                } else {
                    // The loading stays up until either the result observer or the status observer
                    // hides it.
                    showDefaultLoading()
                    viewModel.requestImageFix(currentBitmap!!, cropRects)
                }
            }
            R.id.btnBack -> {
                finish()
            }
        }
    }
}
