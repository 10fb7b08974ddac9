/*
 * Wraps three repository calls: captcha fetch, SMS send and login by code. Each result is observed
 * on the main thread and its disposable is registered through addDisposable. Outcomes reach the
 * screen through two LiveData fields, the captcha data and StatusBack events. sendSms reads the
 * captcha id from the last loaded captcha, so a captcha must have loaded before an SMS can be
 * requested.
 */
package com.evveza.meiyingbrowser.view.page.login

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.param.LoginByCodeParam
import com.evveza.meiyingbrowser.model.entity.param.SendUsSmsParam
import com.evveza.meiyingbrowser.model.entity.response.CaptchaData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.BaseViewModel
import logging.Logger

// 登录
class LoginViewModel : BaseViewModel() {
    /**
     * Holds the latest captcha. Reloading it replaces the captcha_id that sendSms pairs with the
     * user's answer.
     */
    val captchaLiveData = MutableLiveData<CaptchaData>()
    /**
     * One stream carries SMS failure and both login outcomes; extra holds the error message when
     * there is one.
     */
    val statusLiveData = MutableLiveData<StatusBack>()

    // 获取图片 验证码
    fun loadCaptcha() {
        this.addDisposable(
            CommonRepository.getRepository().getUserCaptcha()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Setting value requires the main thread, which observeOn above guarantees.
                    captchaLiveData.value = it
                },
                    ErrorLogConsumer()
                )
        )
    }

    // 登录
    fun login(phone: String, phoneCode: String) {
        this.addDisposable(
            CommonRepository.getRepository().loginByCode(
                LoginByCodeParam(
                    code = phoneCode,
                    mobile = phone
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response is stored before LOGIN_SUCCESS is posted, so it is in place by
                    // the time the screen finishes.
                    GlobalData.putJsonData(it)
                    statusLiveData.value = StatusBack(StatusBack.LOGIN_SUCCESS)
                }, {
                    statusLiveData.value = StatusBack(StatusBack.LOGIN_ERROR, it.message)
                    Logger.log("loginByCode:" + it.message)
                })
        )
    }

    // 发送短信验证码
    fun sendSms(code: String, phone: String) {
        // With no captcha loaded yet, nothing is sent and no status is posted.
        val data = captchaLiveData.value
        if (null != data) {
            // A successful send is discarded through EmptyConsumer; only failures reach
            // statusLiveData.
            this.addDisposable(
                CommonRepository.getRepository().sendUserSms(
                    SendUsSmsParam(
                        answer = code,
                        captchaId = data.captcha_id,
                        mobile = phone
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyConsumer(), {
                        statusLiveData.value = StatusBack(StatusBack.GET_CODE_ERROR, it.message)
                        Logger.log("sendUserSms:" + it.message)
                    })
            )
        }
    }

    private class EmptyConsumer : Consumer<Any?> {
        @Throws(Exception::class)
        override fun accept(t: Any?) {
        }
    }

    /**
     * A failed captcha load is only logged; no status is posted, so the previous image stays.
     */
    private class ErrorLogConsumer : Consumer<Throwable?> {
        @Throws(Exception::class)
        override fun accept(t: Throwable?) {
            Logger.log("getUserCaptcha:" + t?.message)
        }
    }
}
