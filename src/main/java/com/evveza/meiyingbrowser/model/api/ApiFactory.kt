/*
 * Builds Retrofit services: one shared and built lazily, and a new client and service on every
 * getApiService call. Each client gets its own SessionCookieJar, the token header interceptor and
 * GlobalData's Gson.
 */
package com.evveza.meiyingbrowser.model.api

import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.api.cookie.SessionCookieJar
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services on the server named by the base_url setting; each request carries the saved
 * token.
 */
object ApiFactory {
    /**
     * Built on first use; every later caller shares this one client.
     */
    val apiService: ApiService by lazy { create(client().build()) }

    /** A service whose responses report their download progress to listener. */
    fun getApiService(listener: ProgressListener): ApiService = create(
        client().addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            response.newBuilder().body(ProgressResponseBody(response.body!!, listener)).build()
        }.build()
    )

    private fun client() = OkHttpClient.Builder()
        .cookieJar(SessionCookieJar())
        .addInterceptor { chain ->
            val token = GlobalData.token
            val request = chain.request().newBuilder()
            // The token is read on every request, so a login or logout applies without rebuilding
            // the service; when it is null, the header is left out.
            if (token != null) request.header("token", token)
            chain.proceed(request.build())
        }

    private fun create(client: OkHttpClient): ApiService = Retrofit.Builder()
        .baseUrl(MYApplication.application.getString(R.string.base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GlobalData.gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)
}
