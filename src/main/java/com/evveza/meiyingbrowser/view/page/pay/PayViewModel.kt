/*
 * Fetches payment orders and user details through CommonRepository and reports the outcomes to the
 * page through three LiveData fields. Each request is registered with addDisposable and observed
 * on the main thread, so the LiveData values are set directly. Failures are not thrown to the
 * caller. They become a StatusBack that carries one of the companion status codes and a message.
 * For WeChat, the returned order is both published and handed at once to the WeChat SDK by
 * launchWeChatPay.
 */
package com.evveza.meiyingbrowser.view.page.pay

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.lorlario.lamaiads.database.LamaiSettings
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.api.ApiException
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.UserDetailData
import com.evveza.meiyingbrowser.model.entity.response.WeChatPayData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import viewmodel.BaseViewModel

class PayViewModel : BaseViewModel() {


    val aliPayLiveData = MutableLiveData<String>()
    val weChatPayLiveData = MutableLiveData<WeChatPayData>()
    val statusLiveData = MutableLiveData<StatusBack>()


    /**
     * On success the raw order string is published to aliPayLiveData for the page to use. On
     * failure an ApiException keeps its server message, and any other error becomes the generic
     * network failure text.
     */
    fun requestAliPayInfo(productId: Int) {
        addDisposable(
            CommonRepository.getRepository().getAliPayInfo(productId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        aliPayLiveData.value = it
                    }, { e ->
                        val msg = if (e is ApiException) {
                            e.message
                        } else MYApplication.application.getString(R.string.network_connect_fail)
                        statusLiveData.value = StatusBack(STATUS_ERROR_ALI, msg)
                    }
                )
        )
    }


    /**
     * 用户信息
     */
    fun loadUserDetail() {
        addDisposable(
            CommonRepository.getRepository().getUserDetail()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { userDetailData: UserDetailData? ->
                        GlobalData.putJsonData(userDetailData)
                        // STATUS_USER_INFO is posted whether the fetch succeeds or fails, so
                        // observers always get a signal to refresh. Only success stores the data
                        // in GlobalData.
                        statusLiveData.value = StatusBack(STATUS_USER_INFO)
                    },
                    {
                        statusLiveData.value = StatusBack(STATUS_USER_INFO)
                    }
                )
        )
    }

    /**
     * 微信支付
     */
    fun requestWeChatPay(context:Context, productId: Int, view: ImageView) {
        addDisposable(
            CommonRepository.getRepository()
                .getWeChatPayInfo(productId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // The order is published first and then forwarded to the WeChat SDK in the
                        // same handler.
                        weChatPayLiveData.value = it
                        launchWeChatPay(context,it!!)
                    },
                    { e ->
                        val msg = if (e is ApiException) {
                            e.message
                        } else MYApplication.application.getString(R.string.network_connect_fail)
                        statusLiveData.value = StatusBack(STATUS_ERROR_WECHAT, msg)
                    }
                )
        )
    }

    /**
     * Copies the server-signed order fields into a PayReq one to one and sends it. Before sending,
     * the app id is saved to LamaiSettings and registered with the API instance. The third
     * createWXAPI argument turns on signature checking.
     */
    fun launchWeChatPay(context: Context, weChatPayData: WeChatPayData) {
        LamaiSettings.wechatAppId = weChatPayData.appid
        val api = WXAPIFactory.createWXAPI(
            context,
            weChatPayData.appid,
            true
        )
        api.registerApp(weChatPayData.appid)

        val req = PayReq()
        req.appId = weChatPayData.appid
        req.partnerId = weChatPayData.partnerid
        req.prepayId = weChatPayData.prepayid
        req.packageValue = weChatPayData.packageName
        req.nonceStr = weChatPayData.noncestr
        req.timeStamp = weChatPayData.timestamp
        req.sign = weChatPayData.sign
        api.sendReq(req)
    }


    companion object {
        const val STATUS_ERROR_ALI = 7
        const val STATUS_ERROR_WECHAT = 8
        const val STATUS_USER_INFO = 11

    }

}
