/*
 * Runs the splash screen's startup requests in order: initialize, then user detail, then products
 * only when they are needed. Each request is registered through addDisposable and observed on the
 * main thread, so LiveData values are set directly. Results reach the activity as productData or
 * as a statusData value. Errors from the first two requests are dropped, which leaves the
 * activity's timer to move things on.
 */
package com.evveza.meiyingbrowser.view.page.splash

import androidx.lifecycle.MutableLiveData
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.isVipActive
import com.evveza.meiyingbrowser.model.api.ApiException
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel() {
    /**
     * Set from the initialize response and read when user detail succeeds, so it stays false
     * unless fetchInitialize has run first.
     */
    private var modOn = false
    val productData = MutableLiveData<ProductData>()
    val statusData = MutableLiveData<StatusBack>()

    private fun fetchProducts() {
        addDisposable(
            disposable = CommonRepository.getRepository()
                .getProductData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    productData.value = it
                }, {
                    statusData.value = StatusBack(
                        StatusBack.GET_PRODUCT_ERROR,
                        if (it is ApiException) it.message else MYApplication.application.getString(R.string.err_api)
                    )
                })
        )
    }

    private fun fetchUserDetail() {
        addDisposable(
            disposable = CommonRepository.getRepository()
                .getUserDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    GlobalData.putJsonData(it)
                    // For example, mod "on" with no active VIP fetches products, while mod "off"
                    // or an active VIP posts GET_USER_DETAIL_SUCCESS, which sends the activity to
                    // the main screen.
                    if (modOn && !isVipActive()) {
                        fetchProducts()
                    } else {
                        statusData.value = StatusBack(
                            StatusBack.GET_USER_DETAIL_SUCCESS
                        )
                    }
                }, UserDetailErrorIgnorer)
        )
    }

    /**
     * These error handlers are empty, so a failed request sets no LiveData.
     */
    object UserDetailErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}
    }

    object InitializeErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}
    }

    fun fetchInitialize() {
        addDisposable(
            disposable = CommonRepository.getRepository()
                .getInitialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    GlobalData.putJsonData(it)
                    // A null response, or any mod value other than "on", leaves modOn false.
                    modOn = it?.mod == "on"
                    fetchUserDetail()
                }, InitializeErrorIgnorer)
        )
    }

}
