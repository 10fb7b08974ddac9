/*
 * Fetches the user captcha from the shared repository and puts the result into captchaLiveData on
 * the main thread. Failures are only logged. The subscription is registered through addDisposable.
 */
package com.evveza.meiyingbrowser.view.page.setting

import androidx.lifecycle.MutableLiveData

import com.evveza.meiyingbrowser.model.entity.response.CaptchaData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import logging.logE
import viewmodel.BaseViewModel

class AboutUsViewModel: BaseViewModel() {


    val captchaLiveData = MutableLiveData<CaptchaData>()
    val statusLiveData  = MutableLiveData<StatusBack>()


    fun requestCaptcha(){
        addDisposable(CommonRepository.getRepository().getUserCaptcha()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                captchaLiveData.value = it
            }, ErrorHandler.instance))
    }




    /**
     * One shared instance handles errors for every request. It only logs the message, so
     * captchaLiveData keeps its previous value after a failure.
     */
    private class ErrorHandler : Consumer<Throwable> {
        companion object {
            val instance = ErrorHandler()
        }
        private fun logError(it: Throwable) {
            logE("getUserCaptcha:${it.message}")
        }
        override fun accept(t: Throwable) {
            logError(t)
        }
    }
}
