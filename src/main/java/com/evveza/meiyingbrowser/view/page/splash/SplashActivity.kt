/*
 * Shows the launch screen and decides whether the app goes to the main screen or to the pay screen
 * with a product list. Only a task-root launch runs this flow: it animates the logo, starts a
 * ten-second fallback timer, and then either asks for authorization or starts ads setup, which
 * sets off the view model's fetch chain. The timer, the product observer and the status observer
 * all end in openNextScreen, which cancels the timer and finishes, so whichever fires first
 * decides the next screen. Back presses are swallowed throughout.
 */
package com.evveza.meiyingbrowser.view.page.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.pay.PayActivity
import com.evveza.meiyingbrowser.view.widget.common.AuthorizationDialog
import com.evveza.meiyingbrowser.ktls.isNotAuthorized
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import logging.Logger
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {
    /**
     * Set in initViewModel, and observeViewModel and initializeAds both read it, so initViewModel
     * has to run before either of them.
     */
    lateinit var viewModel: SplashViewModel
    /**
     * Kept so the dialog, openNextScreen and onDestroy can cancel the running fallback timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Non-null once a dialog has been shown, which stops a second one from being created.
     */
    private var authorizationDialog: AuthorizationDialog? = null

    // Swallows back presses while the splash screen is shown.
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    private val parentGroup: ConstraintLayout by lazy {
        findViewById(R.id.parentGroup)
    }

    private val ivSplash: AppCompatImageView by lazy {
        findViewById(R.id.ivSplash)
    }

    private val guideHorizontal50: Guideline by lazy {
        findViewById(R.id.guideHorizontal50)
    }

    private val labelAppName: TextView by lazy {
        findViewById(R.id.labelAppName)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(BackPressCallback())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen API expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // A launch into a task that already exists closes itself instead of running the flow
        // again.
        if (isTaskRoot) {
            Logger.log("isTaskRoot")
            initViewModel()
            ivSplash.animate()
                .scaleX(0.8F)
                .scaleY(0.8F)
                .translationY(-50F)
                .setDuration(1000)
                .start()
            // If no view model result arrives within 10000 ms, SplashCountDownTimer opens the main
            // screen.
            startCountDown(10000)
            // The dialog cancels the timer that was just started, so without authorization the
            // countdown only runs again after onConfirm.
            if(isNotAuthorized()){
                showAuthorizationDialog()
            }else{
                initializeAds()
            }
            observeViewModel()
            registerBackCallback()
        } else {
            Logger.log("isTaskRoot:false")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Each 100 ms tick only logs. The work happens in onFinish, which goes to the main screen with
     * no product data.
     */
    class SplashCountDownTimer(
        millisInFuture: Long,
        private val activity: SplashActivity
    ) : CountDownTimer(millisInFuture, 100) {
        override fun onTick(millisUntilFinished: Long) {
            Logger.log("millisUntilFinished:${millisUntilFinished} + secondsRemaining:${millisUntilFinished % 100}")
        }
        override fun onFinish() {
            Logger.log("adMod:SplashActivity:onFinish")
            activity.openNextScreen(null)
        }
    }

    private fun startCountDown(millisInFuture: Long) {
        countDownTimer = SplashCountDownTimer(millisInFuture, this).start()
    }

    private fun initViewModel() {
        try {
            viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeViewModel() {
        viewModel.productData.observe(this) {
            // The first product is preselected before handing the data on; with none, the main
            // screen opens instead.
            it.productList.firstOrNull()?.isSelected = true
            openNextScreen(it.takeIf { data -> data.productList.isNotEmpty() })
        }
        // A failed product fetch leads to the main screen, and so does user detail success, which
        // is only posted when products are not fetched. Other status values are ignored.
        viewModel.statusData.observe(this) {
            when (it.status) {
                StatusBack.GET_PRODUCT_ERROR -> {
                    openNextScreen(null)
                }
                StatusBack.GET_USER_DETAIL_SUCCESS -> {
                    openNextScreen(null)
                }
            }
        }
    }

    private fun showAuthorizationDialog() {
        countDownTimer?.cancel()
        if(authorizationDialog!=null){
            return
        }
        val dialog = AuthorizationDialog()
        dialog.showNow(supportFragmentManager, "AuthorizationDialog")
        dialog.setListener(object:AuthorizationDialog.AuthorizationListener{
            // Confirming records authorization, starts ads setup and begins a fresh 10-second
            // fallback. Cancelling ends the whole process.
            override fun onConfirm() {
                GlobalData.putIsAuthorization()
                initializeAds()
                startCountDown(10000)
                dialog.dismiss()
            }
            override fun onCancel() {
                exitProcess(0)
            }
        })
        authorizationDialog=dialog
    }

    private fun initializeAds() {
        // With an empty oaid, the fetch waits for initAnalytic's callback. If
        // MYApplication.lamaiAds is null, the safe call skips the block and only the timer moves
        // the screen on.
        if (LamaiSettings.oaid.isEmpty()) {
            MYApplication.lamaiAds?.initAnalytic {
                viewModel.fetchInitialize()
            }
        } else {
            viewModel.fetchInitialize()
        }
    }

    /**
     * Null data opens MainActivity. Otherwise PayActivity gets the products under "PRODUCT_LIST"
     * and "IS_SPLASH" set to true. The timer is cancelled first so its onFinish cannot launch a
     * second screen.
     */
    private fun openNextScreen(data: ProductData?) {
        Logger.log("startSplashScreenExit ${data}")
        countDownTimer?.cancel()
        val intent: Intent = when (data == null) {
            true -> Intent(this, MainActivity::class.java)
            else -> {
                Intent(this, PayActivity::class.java).apply {
                    putExtra("PRODUCT_LIST", data)
                    putExtra("IS_SPLASH", true)
                }
            }
        }
        startActivity(intent)
        finish()
    }

}
