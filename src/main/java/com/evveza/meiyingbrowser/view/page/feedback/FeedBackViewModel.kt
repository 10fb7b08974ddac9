/*
 * Sends one feedback submission through CommonRepository and publishes the outcome as LiveData:
 * success goes to submitResult and failure to errorStatus.
 */
package com.evveza.meiyingbrowser.view.page.feedback

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.param.FeedBackParam
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import viewmodel.BaseViewModel

class FeedBackViewModel : BaseViewModel() {
    val submitResult = MutableLiveData<Boolean>()
    val errorStatus = MutableLiveData<StatusBack>()
    
    fun submitFeedback(question: String, content: String, mobile: String) {
        val disposable = CommonRepository.getRepository()
            .feedBackSubmit(FeedBackParam(question, content, mobile))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                submitResult.value = it
            }, {
                errorStatus.value = StatusBack(StatusBack.COMMON_ERROR, it.message)
            })
        // Registers the subscription with the base view model so it can be disposed with it.
        addDisposable(disposable)
    }
}
