/*
 * Application class that sets up process-wide state before any activity runs. attachBaseContext
 * gives WebView a per-process data directory and publishes the instance through the companion's
 * application field. onCreate then initializes preferences and logging, starts tracking
 * activities, observes the process lifecycle and creates the LamaiAds instance. The activity
 * callbacks keep activityStack ordered newest first and keep currentActivity pointing at the last
 * started activity, which onStateChanged logs when the process comes to the foreground.
 */
package com.evveza.meiyingbrowser

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.alipay.sdk.app.EnvUtils
import com.lorlario.lamaiads.LamaiAds
import com.evveza.meiyingbrowser.utils.SecurePreferences
import com.evveza.meiyingbrowser.view.page.splash.SplashActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.LinkedList
import logging.LogHelper
import logging.Logger

class MYApplication : Application() ,LifecycleEventObserver{
    private var currentActivity: Activity? = null
    /**
     * Holds activities with the newest created at the head, and drops each one when it is
     * destroyed. It stays null until onCreate registers the callbacks, so readers must handle
     * null.
     */
    var activityStack: LinkedList<Activity>? = null
        private set


    companion object{
        /**
         * Assigned in attachBaseContext, which runs before onCreate, so code reached from onCreate
         * onward can read it. Reading it any earlier throws UninitializedPropertyAccessException.
         */
        lateinit var application: MYApplication
        /**
         * Stays null until initLamaiAds runs from onCreate.
         */
        var lamaiAds: LamaiAds?=null
        var disposables: CompositeDisposable = CompositeDisposable()

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // setDataDirectorySuffix and getProcessName need API 28. WebView throws
        // IllegalStateException if the suffix is set after a WebView has started in the process,
        // so the catch keeps startup going. Using the process name keeps each process's WebView
        // data apart.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            try {
                WebView.setDataDirectorySuffix(getProcessName())
            } catch (e: Exception){
                e.printStackTrace()
            }

        }
        application=this

    }


    override fun  onStateChanged(source: LifecycleOwner, event:Lifecycle.Event) {
        // ProcessLifecycleOwner sends ON_START when the first activity of the process starts.
        // Events are matched by enum name, and every other event only logs ELSE.
        when(event.name){
            Lifecycle.Event.ON_START.name->{
                Logger.log("onStateChanged:Event.ON_START")
                Logger.log("onStateChanged:"+currentActivity?.javaClass?.name)
                Logger.log("onStateChanged:"+SplashActivity::class.java.name)
            }
            else->{
                Logger.log("onStateChanged:ELSE")
            }
        }
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        Logger.log("application:createConfigurationContext")
        return super.createConfigurationContext(overrideConfiguration)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Logger.log("application:onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        Logger.log("application:ontrimMemory:"+level)
        super.onTrimMemory(level)
    }

    private fun registerActivityCallbacks() {
        activityStack = LinkedList<Activity>()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // addFirst keeps the most recently created activity at index 0.
                activityStack?.addFirst(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Only this callback sets currentActivity, and nothing clears it on stop or
                // destroy, so it always holds the most recently started activity.
                currentActivity=activity
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                try {
                    activityStack?.remove(activity)
                }catch (e:java.lang.Exception){

                }
            }

        })
    }

    private fun initLamaiAds(){
        lamaiAds= LamaiAds.getInstance(this)
    }

    override fun onCreate() {
        super.onCreate()
        //preferences
        SecurePreferences.init(this)
        //logger
        LogHelper.setLevel(Int.MIN_VALUE)
        registerActivityCallbacks()
        // From here on, process-wide foreground and background events arrive in onStateChanged.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initLamaiAds()
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
    }
}
