/*
 * Shows a centred, dimmed dialog holding a QR code, with buttons to save that image to the album
 * or to close. initWindow sets the window's size, background and dimming. initView encodes the
 * contact string from GlobalData's initialize data and wires both buttons. createQrBitmap turns
 * the ZXing bit matrix into a black-and-white bitmap of the requested size.
 */
package com.evveza.meiyingbrowser.view.page.setting

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.local.GlobalData

import base.AppDialog

class QRCodeDialog :AppDialog(){
    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle) }
    val ivQrcode : ImageView by lazy { findViewById(R.id.iv_qrcode) }
    val btnSaveToAlbum : TextView by lazy { findViewById(R.id.btn_save_to_album) }
    private val btnClose : ImageView by lazy { findViewById(R.id.btnClose) }


    override fun initData() {

    }

    override fun initView() {
        val initializeData = GlobalData.initializeData
        // Falls back to a fixed string when the initialize data or its contact is null, so there
        // is always content to encode.
        val content = initializeData?.contact?:"123"
        val bitmap = createQrBitmap(content,143,143)
        ivQrcode.setImageBitmap(bitmap)
        btnSaveToAlbum.setOnClickListener {
            // The file name is the current time in milliseconds plus .png, so repeated saves get
            // distinct names unless two land in the same millisecond. The dialog closes right
            // after saving.
            ImageUtils.save2Album(bitmap,System.currentTimeMillis().toString()+".png",Bitmap.CompressFormat.PNG)
            dismiss()
        }
        btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun initWindow(window: Window?) {
        // The window is assumed non-null here. With a transparent background only the layout
        // shows, and a dim amount of 0.3 darkens the screen behind on a scale where 0 is none and
        // 1 is black.
        window!!.setBackgroundDrawable(ColorDrawable(requireContext().getColor(android.R.color.transparent)))
        window.attributes.width = resources.getDimension(R.dimen.dp_230).toInt()
        window.addFlags(FLAG_DIM_BEHIND)
        window.setDimAmount(0.3F)
        window.attributes.height = resources.getDimension(R.dimen.dp_290).toInt()
        window.attributes.gravity = Gravity.CENTER
        setCancelable(true)
    }


    override fun getLayoutId() = R.layout.dialog_qr_code


    fun createQrBitmap(
        content: String,
        width: Int,
        height: Int,
    ): Bitmap? {
        var bitmap: Bitmap
        try {
            val hints = HashMap<EncodeHintType, String>()
            // UTF-8 is set so that non-ASCII contact text is encoded in that charset rather than
            // the writer's default.
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Pixels are copied one by one from the matrix, set bits black and clear bits white.
            // At 143 by 143 that is 20,449 setPixel calls.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    if (bitMatrix[x, y]) {
                        bitmap.setPixel(x,y, Color.BLACK)
                    } else {
                        bitmap.setPixel(x,y,Color.WHITE)
                    }
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            // On an encoding failure the caller gets null, which setImageBitmap accepts and shows
            // as an empty image.
            return null
        }
        return bitmap

    }

}
