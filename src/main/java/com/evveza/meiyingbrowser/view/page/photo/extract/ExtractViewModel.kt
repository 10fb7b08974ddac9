/*
 * Sends a Base64 image to CommonRepository for text recognition and posts the outcome to LiveData.
 * A success sets ocrResult, and an error sets statusResult with COMMON_ERROR and the throwable's
 * message.
 */
package com.evveza.meiyingbrowser.view.page.photo.extract

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.OCRData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Logger
import viewmodel.BaseViewModel

class ExtractViewModel : BaseViewModel() {

    val ocrResult = MutableLiveData<OCRData>()
    val statusResult = MutableLiveData<StatusBack>()

    fun recognizeText(base64Bitmap: String) {
        val disposable = CommonRepository.getRepository()
            .getOCRTextRecognition(base64Bitmap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ocrResult.setValue(it)
                Logger.log("extractPhoto:" + it)
            }, {
                // The message can be null; the activity turns it into a string before showing it.
                statusResult.setValue(StatusBack(StatusBack.COMMON_ERROR, it.message))
                Logger.log("extractPhoto:" + it.message)
            })
        // The subscription is handed to the base class so it can be disposed with the view model.
        addDisposable(disposable)
    }
}
