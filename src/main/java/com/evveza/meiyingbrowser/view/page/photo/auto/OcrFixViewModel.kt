/*
 * Sends the original image and the marked paths to CommonRepository's image-fix call and turns the
 * outcome into LiveData for the activity. Success goes into resultData. Any error becomes a
 * StatusBack with the GET_OCR_IMAGE_ERROR code in errorData, so the view observes two separate
 * streams. Each subscription is handed to addDisposable.
 */
package com.evveza.meiyingbrowser.view.page.photo.auto

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.api.ApiException
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.param.PathData
import com.evveza.meiyingbrowser.model.entity.response.OCRImageFixData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.BaseViewModel

class OcrFixViewModel : BaseViewModel() {

    private val resultData = MutableLiveData<OCRImageFixData>()

    private val errorData = MutableLiveData<StatusBack>()

    fun requestOcrFix(originBase64: String, markPaths: ArrayList<PathData>) {
        val disposable = CommonRepository.getRepository().getOCRImageFix(originBase64, markPaths)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t -> resultData.value = t },
                        Consumer { t ->
                            var message = ""
                            // Server-side errors pass their own message through, and any other
                            // throwable gets the generic request_fail string.
                            if (t is ApiException) {
                                message = t.message
                            } else {
                                message = MYApplication.application.getString(R.string.request_fail)
                            }
                            errorData.value = StatusBack(StatusBack.GET_OCR_IMAGE_ERROR, message)
                        })
        addDisposable(disposable)
    }

    fun getResultLiveData(): MutableLiveData<OCRImageFixData> {
        return resultData
    }

    fun getErrorLiveData(): MutableLiveData<StatusBack> {
        return errorData
    }
}
