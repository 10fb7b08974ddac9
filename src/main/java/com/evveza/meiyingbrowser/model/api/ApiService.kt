/*
 * Declares the server calls for Retrofit. Most POST a Gson-encoded body and return an Observable
 * of the ResponseData envelope; downloadApk streams a file through a plain Call instead. No path
 * starts with a slash, so each one is appended to the base URL's path rather than replacing it.
 */
package com.evveza.meiyingbrowser.model.api

import com.evveza.meiyingbrowser.model.entity.param.BaiduOCRParam
import com.evveza.meiyingbrowser.model.entity.param.ExtractParam
import com.evveza.meiyingbrowser.model.entity.param.FeedBackParam
import com.evveza.meiyingbrowser.model.entity.param.InitializeParam
import com.evveza.meiyingbrowser.model.entity.param.LoginByCodeParam
import com.evveza.meiyingbrowser.model.entity.param.OCRParam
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
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The server's calls; each answers the ResponseData envelope. */
interface ApiService {
    /**
     * The Observable emits the decoded envelope once; an HTTP error status arrives through onError
     * as an HttpException instead.
     */
    @POST("api/initialize")
    fun initialize(@Body param: InitializeParam): Observable<ResponseData<InitializeData?>>

    /**
     * Parameters typed Any accept any object Gson can encode; for example, an empty map is sent as
     * {}.
     */
    @POST("api/user/detail")
    fun getUserDetail(@Body param: Any): Observable<ResponseData<UserDetailData?>>

    @POST("api/hot/words")
    fun getHotWords(@Body param: Any): Observable<ResponseData<ArrayList<String>?>>

    @POST("api/hot/list")
    fun getUserHots(@Body param: Any): Observable<ResponseData<List<HotPagerData>?>>

    /**
     * The text, scene and handwriting calls share ExtractParam and differ only in path and payload
     * type.
     */
    @POST("api/ocr/text")
    fun getOCRTextRecognition(@Body param: ExtractParam): Observable<ResponseData<OCRData?>>

    @POST("api/ocr/scene")
    fun getOCRSceneRecognition(@Body param: ExtractParam): Observable<ResponseData<OCRSceneData?>>

    @POST("api/ocr/elimination")
    fun getOCRImageElimination(@Body param: OCRParam): Observable<ResponseData<OCRImageData?>>

    @POST("api/ocr/fix")
    fun getOCRImageFix(@Body param: BaiduOCRParam): Observable<ResponseData<OCRImageFixData?>>

    /**
     * A RequestBody parameter is sent as it is, without Gson, so its own content type and length
     * are used, as with FileRequestBody.
     */
    @POST("api/ocr/voice")
    fun getOCRVoiceRecognition(@Body audio: RequestBody): Observable<ResponseData<List<String>?>>

    @POST("api/ocr/handwriting")
    fun getOCRHandWriteRemove(@Body param: ExtractParam): Observable<ResponseData<OCRHandwriteData?>>

    @POST("api/user/captcha")
    fun getUserCaptcha(@Body param: Any): Observable<ResponseData<CaptchaData?>>

    @POST("api/user/sms")
    fun sendUserSms(@Body param: SendUsSmsParam): Observable<ResponseData<Any?>>

    /**
     * Answers UserDetailData, the same payload type that getUserDetail returns.
     */
    @POST("api/user/login")
    fun loginByCode(@Body param: LoginByCodeParam): Observable<ResponseData<UserDetailData?>>

    @POST("api/user/logout")
    fun loginOut(@Body param: Any): Observable<ResponseData<Any?>>

    @POST("api/user/cancel")
    fun userCancel(@Body param: Any): Observable<ResponseData<Any?>>

    @POST("api/feedback")
    fun feedBackSubmit(@Body param: FeedBackParam): Observable<ResponseData<Boolean?>>

    @POST("api/products")
    fun getProductData(@Body param: Any): Observable<ResponseData<ProductData?>>

    /**
     * The two pay calls take the same ProductIDParams but answer different payload types; this one
     * answers a plain string.
     */
    @POST("api/pay/alipay")
    fun getAliPayInfo(@Body param: ProductIDParams): Observable<ResponseData<String?>>

    @POST("api/pay/wechat")
    fun getWechatAppPay(@Body param: ProductIDParams): Observable<ResponseData<WeChatPayData?>>

    @Streaming
    @GET
    fun downloadApk(@Url url: String): Call<ResponseBody>
}
