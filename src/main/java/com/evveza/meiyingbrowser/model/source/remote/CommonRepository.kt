/*
 * Wraps a set of server calls made through ApiFactory.apiService behind one lazily created
 * singleton. Each method builds a request argument: a param object, a fresh Any(), or, for audio,
 * a file body. It then calls the matching service method, maps the result through RespFunc, and
 * moves the emissions that follow onto the RxJava IO scheduler with observeOn. Apart from the
 * singleton, the class keeps no state of its own, so its methods do not depend on one another's
 * call order.
 */
package com.evveza.meiyingbrowser.model.source.remote

import com.evveza.meiyingbrowser.model.api.ApiFactory
import com.evveza.meiyingbrowser.model.api.FileRequestBody
import com.evveza.meiyingbrowser.model.api.RespFunc
import com.evveza.meiyingbrowser.model.entity.param.BaiduOCRParam
import com.evveza.meiyingbrowser.model.entity.param.ExtractParam
import com.evveza.meiyingbrowser.model.entity.param.FeedBackParam
import com.evveza.meiyingbrowser.model.entity.param.InitializeParam
import com.evveza.meiyingbrowser.model.entity.param.LoginByCodeParam
import com.evveza.meiyingbrowser.model.entity.param.OCRParam
import com.evveza.meiyingbrowser.model.entity.param.PathData
import com.evveza.meiyingbrowser.model.entity.param.ProductIDParams
import com.evveza.meiyingbrowser.model.entity.param.SendUsSmsParam
import com.evveza.meiyingbrowser.model.entity.response.CaptchaData
import com.evveza.meiyingbrowser.model.entity.response.HotPagerData
import com.evveza.meiyingbrowser.model.entity.response.InitializeData
import com.evveza.meiyingbrowser.model.entity.response.OCRData
import com.evveza.meiyingbrowser.model.entity.response.OCRHandwriteData
import com.evveza.meiyingbrowser.model.entity.response.OCRImageData
import com.evveza.meiyingbrowser.model.entity.response.OCRSceneData
import com.evveza.meiyingbrowser.model.entity.response.OCRImageFixData
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.model.entity.response.UserDetailData
import com.evveza.meiyingbrowser.model.entity.response.WeChatPayData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

/**
 * The private constructor leaves the companion's getter as the only place an instance is created.
 */
class CommonRepository private constructor() {
    companion object {

        /**
         * Holds the singleton. Its getter creates and stores a repository the first time it is
         * read and returns the stored one after that, so the getter never yields null and the !!
         * in getRepository cannot throw.
         */
        private var instance: CommonRepository? = null
            get() {
                // The inner return exits the getter. On the first read the field is null, so a new
                // repository is built, stored by apply, and returned. Every later read returns the
                // left side of ?: instead.
                return field ?: return CommonRepository().apply {
                    field = this
                }
            }
        /**
         * 获取单例
         */
        fun getRepository() = instance!!
    }

    /**
     * 获取初始化信息
     */
    fun getInitialize(): Observable<InitializeData?> {
        // InitializeParam is built with no arguments. observeOn moves only the emissions after
        // this point, so this method does not choose which thread the request itself runs on.
        return ApiFactory.apiService.initialize(InitializeParam())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 用户详情
     */
    fun getUserDetail(): Observable<UserDetailData?> {
        // Sends a new Any() as the request argument, as getHotWords, getUserHots, getUserCaptcha,
        // loginOut, cancelUser and getProductData also do.
        return ApiFactory.apiService.getUserDetail(Any())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取热词
     */
    fun getHotWords(): Observable<ArrayList<String>?> {
        return ApiFactory.apiService.getHotWords(Any())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取用户热点信息
     */
    fun getUserHots(): Observable<List<HotPagerData>?> {
        return ApiFactory.apiService.getUserHots(Any())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取OCR文字识别
     */
    fun getOCRTextRecognition(base64Bitmap: String): Observable<OCRData?> {
        // The string goes into ExtractParam unchanged, and no encoding happens here.
        // getOCRSceneRecognition and getOCRHandWriteRemove wrap their input the same way.
        return ApiFactory.apiService.getOCRTextRecognition(ExtractParam(base64Bitmap))
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取OCR场景识别
     */
    fun getOCRSceneRecognition(base64Bitmap: String): Observable<OCRSceneData?> {
        return ApiFactory.apiService.getOCRSceneRecognition(ExtractParam(base64Bitmap))
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取OCR图像消除
     */
    fun getOCRImageElimination(
        base64Bitmap: String, markBase64Bitmap: String
    ): Observable<OCRImageData?> {
        // OCRParam receives the image string first and the mark string second. Swapping the
        // arguments at the call site would put each string in the other's field.
        return ApiFactory.apiService.getOCRImageElimination(OCRParam(base64Bitmap, markBase64Bitmap))
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取OCR图像修复
     */
    fun getOCRImageFix(
        base64Bitmap: String, rectangle: ArrayList<PathData>
    ): Observable<OCRImageFixData?> {
        // The rectangle list goes into BaiduOCRParam together with the image string.
        return ApiFactory.apiService.getOCRImageFix(BaiduOCRParam(base64Bitmap, rectangle))
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取OCR语音识别
     */
    fun getOCRVoiceRecognition(
        audioPath: String
    ): Observable<List<String>?> {
        // Constructing a File does not touch the disk, so a missing or unreadable path is not
        // caught in this method.
        val file = File(audioPath)
        // Unlike the other calls, the body here is the audio file itself, wrapped in
        // FileRequestBody, rather than a param object.
        val requestFile = FileRequestBody(file)
        return ApiFactory.apiService.getOCRVoiceRecognition(requestFile)
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取OCR手写去除
     */
    fun getOCRHandWriteRemove(base64Bitmap: String): Observable<OCRHandwriteData?> {
        return ApiFactory.apiService.getOCRHandWriteRemove(ExtractParam(base64Bitmap))
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取用户验证码
     */
    fun getUserCaptcha(): Observable<CaptchaData?> {
        return ApiFactory.apiService.getUserCaptcha(Any())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 发送短信
     */
    fun sendUserSms(param: SendUsSmsParam): Observable<Any?> {
        // The caller-built param is passed through untouched. loginByCode and feedBackSubmit do
        // the same.
        return ApiFactory.apiService.sendUserSms(param)
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 验证码登录
     */
    fun loginByCode(param: LoginByCodeParam): Observable<UserDetailData?> {
        return ApiFactory.apiService.loginByCode(param)
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 退出登录
     */
    fun loginOut(): Observable<Any?> {
        return ApiFactory.apiService.loginOut(Any())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 注销用户
     */
    fun cancelUser(): Observable<Any?> {
        return ApiFactory.apiService.userCancel(Any())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 提交反馈
     */
    fun feedBackSubmit(param: FeedBackParam): Observable<Boolean?> {
        return ApiFactory.apiService.feedBackSubmit(param)
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 获取商品数据
     */
    fun getProductData(): Observable<ProductData?> {
        return ApiFactory.apiService.getProductData(Any())
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 支付宝支付详情
     */
    fun getAliPayInfo(productId: Int): Observable<String?> {
        // Both payment methods wrap the product id in ProductIDParams. This one yields a String,
        // while getWeChatPayInfo yields a WeChatPayData.
        return ApiFactory.apiService.getAliPayInfo(ProductIDParams(productId))
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }

    /**
     * 微信支付详情
     */
    fun getWeChatPayInfo(productId: Int): Observable<WeChatPayData?> {
        return ApiFactory.apiService.getWechatAppPay(ProductIDParams(productId))
            .map(RespFunc())
            .observeOn(Schedulers.io())
    }
}
