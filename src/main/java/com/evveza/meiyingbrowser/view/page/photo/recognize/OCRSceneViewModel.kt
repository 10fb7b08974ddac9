/*
 * Sends one scene-recognition request per recognize call through CommonRepository and posts the
 * outcome to the two LiveData fields the crop screen observes. Results are moved to the main
 * thread first, as setValue requires.
 */
package com.evveza.meiyingbrowser.view.page.photo.recognize

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.OCRSceneData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Logger
import viewmodel.BaseViewModel

class OCRSceneViewModel() : BaseViewModel() {

    val resultLiveData = MutableLiveData<OCRSceneData>()
    val errorLiveData = MutableLiveData<StatusBack>()

    fun recognize(base64Bitmap: String) {
        val disposable = CommonRepository.getRepository().getOCRSceneRecognition(base64Bitmap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultLiveData.setValue(it)
                Logger.log("extractPhoto:$it")
            }, {
                // A failure becomes a StatusBack carrying COMMON_ERROR and the throwable's
                // message, which may be null.
                errorLiveData.setValue(StatusBack(StatusBack.COMMON_ERROR, it.message))
                Logger.log("extractPhoto:${it.message}")
            })
        addDisposable(disposable)
    }

}
