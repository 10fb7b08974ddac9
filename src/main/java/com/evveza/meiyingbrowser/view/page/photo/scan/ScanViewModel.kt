/*
 * Sends a base64 image to the repository's handwriting-removal request, posting the response to
 * imageResult and any error as a COMMON_ERROR status carrying its message to statusResult.
 */
package com.evveza.meiyingbrowser.view.page.photo.scan

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.OCRHandwriteData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import viewmodel.BaseViewModel
import logging.Logger

class ScanViewModel: BaseViewModel() {
    val imageResult: MutableLiveData<OCRHandwriteData> = MutableLiveData()
    val statusResult: MutableLiveData<StatusBack> =  MutableLiveData()

    fun removeHandwriting(base64Bitmap: String) {
        CommonRepository.getRepository().getOCRHandWriteRemove(base64Bitmap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                imageResult.value = it
                Logger.log("extractPhoto:$it")
            }) {
                statusResult.value = StatusBack(StatusBack.COMMON_ERROR, it.message)
                Logger.log("extractPhoto:${it.message}")
            }.also {
                // Hands the subscription to the base class's addDisposable.
                addDisposable(it)
            }
    }


}
