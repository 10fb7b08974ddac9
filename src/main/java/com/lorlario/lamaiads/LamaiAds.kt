/*
 * A process-wide singleton. getInstance creates it once and publishes the Application through
 * AppHolder; initAnalytic fills in the device ids, and analysisApp builds an event from them.
 */
package com.lorlario.lamaiads

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.AppHolder
import com.google.gson.Gson
import com.lorlario.lamaiads.database.LamaiSettings
import com.lorlario.lamaiads.model.AnalysisParam
import com.lorlario.lamaiads.utils.log.logee
import java.util.UUID

/**
 * The ad and analytics client. No ad network is reached here: it keeps the device ids in
 * LamaiSettings and logs the analytics events it would report.
 */
class LamaiAds private constructor(private val app: Application) {
    companion object {
        @Volatile
        private var instance: LamaiAds? = null

        /**
         * Double-checked locking: once the instance is set, the volatile read skips the lock;
         * contexts passed by later calls are ignored.
         */
        fun getInstance(context: Context): LamaiAds = instance ?: synchronized(this) {
            instance ?: LamaiAds(context.applicationContext as Application).also {
                // Set before instance is published, so anyone who sees the instance also finds
                // AppHolder.app assigned.
                AppHolder.app = it.app
                instance = it
            }
        }
    }

    /**
     * Reads the device ids into LamaiSettings, then runs callback on the main thread. Without an
     * OAID service the OAID is a random id kept for this installation.
     */
    @SuppressLint("HardwareIds")
    fun initAnalytic(callback: () -> Unit) {
        // A null ANDROID_ID is stored as an empty string.
        LamaiSettings.androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        if (LamaiSettings.oaid.isEmpty()) LamaiSettings.oaid = UUID.randomUUID().toString()
        // Posted even when called on the main thread, so callback runs after the current
        // main-thread work.
        Handler(Looper.getMainLooper()).post(callback)
    }

    /** Reports the app's activation, or a payment when paid. */
    fun analysisApp(paid: Boolean) {
        val param = AnalysisParam(
            event_code = if (paid) "PAY" else "ACTIVE",
            app_key = app.packageName,
            android_id = LamaiSettings.androidId,
            imei = LamaiSettings.imei,
            oaid = LamaiSettings.oaid
        )
        // Marked before the event is serialized and handed to logee.
        LamaiSettings.isAnalysis = true
        logee("analysisApp:", Gson().toJson(param))
    }
}
