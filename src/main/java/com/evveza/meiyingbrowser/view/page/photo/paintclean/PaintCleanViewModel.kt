/*
 * Encodes the given bitmap as base64 and sends it with the marked paths through the shared
 * repository, then switches the reply to the main thread. A success value is published on
 * resultLiveData. Any error becomes a StatusBack on statusLiveData, carrying the ApiException
 * message or a generic error string. The subscription is handed to addDisposable.
 */
package com.evveza.meiyingbrowser.view.page.photo.paintclean

import android.graphics.Bitmap
import com.evveza.meiyingbrowser.model.entity.param.PathData
import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.api.ApiException
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.OCRImageFixData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import viewmodel.BaseViewModel
import util.BitmapEncoder

class PaintCleanViewModel : BaseViewModel() {

    /**
     * Observed by the activity, which decodes the result image into its preview and keeps it for
     * the next request.
     */
    val resultLiveData = MutableLiveData<OCRImageFixData>()
    val statusLiveData = MutableLiveData<StatusBack>()

    fun requestImageFix(originBitmap: Bitmap, markPaths: ArrayList<PathData>){
        val originBase64 = BitmapEncoder.encode(originBitmap)

        val disposable = CommonRepository.getRepository().getOCRImageFix(originBase64!!, markPaths)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultLiveData.value = it
            }, {
                statusLiveData.value = StatusBack(StatusBack.GET_OCR_IMAGE_ERROR, if (it is ApiException) it.message else MYApplication.application.getString(R.string.error))
            })

        addDisposable(disposable)
    }

}
