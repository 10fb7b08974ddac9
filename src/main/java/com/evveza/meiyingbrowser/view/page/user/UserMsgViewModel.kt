/*
 * Runs the log-out and account-cancel requests. After either one succeeds, it resets the local
 * login state and reloads in a fixed chain: initialize data first, then user detail, each stored
 * in GlobalData. Each step observes on the main thread, so stateLiveData.setValue is legal, and
 * each subscription is passed to addDisposable. Only the end of the chain emits
 * GET_USER_DETAIL_SUCCESS; a failure at any step emits CANCEL_USER_ERROR.
 */
package com.evveza.meiyingbrowser.view.page.user

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Logger
import viewmodel.BaseViewModel

class UserMsgViewModel : BaseViewModel() {
    /**
     * This is the single channel UserMsgActivity observes, and it carries both the success and the
     * error status.
     */
    val stateLiveData = MutableLiveData<StatusBack>()

    /**
     * User detail is requested only after the initialize data has been stored. A failure in either
     * step emits status 6 with its message, as the logout and cancel requests do.
     */
    private fun fetchInitialize() {
        CommonRepository.getRepository().getInitialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    GlobalData.putJsonData(it)
                    fetchUserDetail()
                }, { throwable -> stateLiveData.setValue(StatusBack(StatusBack.CANCEL_USER_ERROR, throwable.message)) }).also { addDisposable(it) }
    }

    /**
     * This is the last link of the chain: success is emitted only after the detail has been
     * stored.
     */
    private fun fetchUserDetail() {
        CommonRepository.getRepository().getUserDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    GlobalData.putJsonData(it)
                    stateLiveData.setValue(StatusBack(StatusBack.GET_USER_DETAIL_SUCCESS))
                }, { throwable -> stateLiveData.setValue(StatusBack(StatusBack.CANCEL_USER_ERROR, throwable.message)) }).also { addDisposable(it) }
    }

    /**
     * Local login state is cleared only after the server call succeeds, so a failed request leaves
     * it untouched and only logs and reports the error.
     */
    fun cancelAccount() {
        CommonRepository.getRepository().cancelUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    GlobalData.loginOut()
                    fetchInitialize()
                }, { throwable ->
                    stateLiveData.setValue(
                            StatusBack(StatusBack.CANCEL_USER_ERROR, throwable.message)
                    )
                    Logger.error("cancelUser:" + throwable.message)
                }).also { addDisposable(it) }
    }

    fun loginOut() {
        CommonRepository.getRepository().loginOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    GlobalData.loginOut()
                    fetchInitialize()
                }, { throwable ->
                    stateLiveData.setValue(
                            StatusBack(StatusBack.CANCEL_USER_ERROR, throwable.message)
                    )
                    Logger.error("loginOut:" + throwable.message)
                }).also { addDisposable(it) }
    }
}
