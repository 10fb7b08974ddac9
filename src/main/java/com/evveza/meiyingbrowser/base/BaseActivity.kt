/*
 * Base activity that runs a fixed startup sequence and offers shared UI helpers to its subclasses.
 * onCreate subscribes to the global EventBus on the main thread, sets the subclass layout, pads
 * mainL for the navigation bar and makes the status bar transparent. It then creates the
 * ActivityDelegate, calls the subclass hooks and installs a back handler. onDestroy disposes the
 * subscription and drops the alert dialog. A loading overlay is added on first use and is hidden
 * by back before onBackAction runs, the dialog helpers remember the latest CommonDialog in
 * confirmDialog, and getResources pins font scale at 1.0.
 */
package com.evveza.meiyingbrowser.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.addNavPadding
import com.evveza.meiyingbrowser.utils.LocaleContextUtils
import com.evveza.meiyingbrowser.utils.statusbar.cancelLightStatusBar
import com.evveza.meiyingbrowser.utils.statusbar.setStatusBarColor
import com.evveza.meiyingbrowser.utils.statusbar.translucentStatusBar
import com.evveza.meiyingbrowser.view.widget.common.CommonDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import helper.ActivityDelegate
import event.EventBus
import event.EventMessage

abstract class BaseActivity: AppCompatActivity() {
  /**
   * Assigned in onCreate after setContentView and before initViews, so onPreCreate must not read
   * it.
   */
  lateinit var helper: ActivityDelegate
  /**
   * Created in onCreate and disposed in releaseResources together with the EventBus subscription.
   */
  private var disposables:CompositeDisposable?=null
  private var subscription: Disposable?=null
  private var alertDialog:AlertDialog?=null
  private var toastView: View?=null
  private var toast:Toast?=null
  /**
   * Null until initLoadingView inflates the overlay. Any code can read it, but only this class
   * assigns it.
   */
  var loadingLayout: LinearLayout?=null
    private set
  private var loadingText: TextView?=null
  private var confirmDialog: CommonDialog?=null


  /**
   * Ends the EventBus subscription so onEventMessage no longer runs for a destroyed activity.
   */
  private fun releaseResources() {
    subscription?.dispose()
    subscription = null
    disposables?.dispose()
    disposables = null
  }



  /**
   * Does nothing if the overlay was never created, because loadingLayout is then null.
   */
  fun hideLoading(){
    loadingLayout?.visibility=View.GONE
  }

  /**
   * Runs right after super.onCreate, before the layout is set and before helper exists.
   */
  open fun onPreCreate(savedInstanceState: Bundle?)= Unit

  /**
   * The layout resource that onCreate passes to setContentView.
   */
  abstract fun getLayoutId(): Int

  /**
   * The last startup hook. A subclass that overrides it without calling super stops onInitialize
   * from running.
   */
  open fun initialize(){
    onInitialize()
  }

  open fun initListeners()= Unit

  /** Runs after initListeners, once a BaseVMActivity has its view model. */
  open fun initObserver()= Unit

  open fun onInitialize(){}

  abstract fun initViews()

  fun setupStatusBar() {
    setStatusBarColor(this,Color.TRANSPARENT)
    translucentStatusBar(this,true)
    cancelLightStatusBar(this)
  }
 fun showDefaultLoading(){
   val msg=getString(R.string.common_loading)
   showLoading(msg)

 }

 /**
  * 显示占位图
  */
 fun showLoading(msg: String){
   // Inflates the overlay on the first call only. If R.id.ll_loading is not found, loadingLayout
   // stays null and nothing is shown.
   initLoadingView()
   loadingLayout?.let {layout->
     loadingText?.let {text->
       text.text=msg
     }
     loadingLayout?.visibility=View.VISIBLE
   }

 }
/**
 * Used by both showDialog and showSpannableDialog. Each handler runs before the dialog is
 * dismissed.
 */
interface ConfirmCallback{
  /**
   * 确认
   */
  fun onConfirm()

  /**
   * 取消
   */
  fun onCancel()

}
  /**
   * Unlike showDialog, this opens a new dialog even while another is showing, and the new dialog
   * then becomes the one confirmDialog refers to.
   */
  fun showSpannableDialog(
    title:String,
    body:SpannableStringBuilder,
    confirmText: String? = null,
    cancelText: String? = null,
    callBack: ConfirmCallback,cancelable:Boolean?=null
    ,showConfirm:Boolean=true,showCancel:Boolean=true) {
    CommonDialog().apply {
      show(this@BaseActivity)
      setContent(title, body, confirmText, cancelText,showConfirm,showCancel)
      setListener(object : CommonDialog.CommonListener {
        override fun onConfirm() {
          callBack.onConfirm()
          // Dismisses this dialog, even when a later one has taken over confirmDialog.
          this@apply.dismiss()
        }

        override fun onCancel() {
          callBack.onCancel()
          this@apply.dismiss()
        }

      })

      // A null cancelable counts as true.
      setCancelable(cancelable?:true)
      this@BaseActivity.confirmDialog=this
    }
  }

  fun showDialog(
    title:String?=null,
    content:String?=null,
    confirmText: String? = null,
    cancelText: String? = null,
    callBack: ConfirmCallback,cancelable:Boolean?=null
  ,showConfirm:Boolean=true,showCancel:Boolean=true, cancelOutside: Boolean?=false) {
    // Returns early while the last dialog is still visible, so the new request is dropped and its
    // callback is never called.
    confirmDialog?.let {
      if (it.dialog?.isShowing==true) {
        return
      }
    }
    CommonDialog().apply {
      show(this@BaseActivity)
      updateContent(title,content, confirmText, cancelText,showConfirm,showCancel, cancelOutside)
      setListener(object : CommonDialog.CommonListener {
        override fun onConfirm() {
          callBack.onConfirm()
          // Dismisses whatever dialog confirmDialog holds at click time, which a later
          // showSpannableDialog call may have replaced.
          this@BaseActivity.confirmDialog?.dismiss()
        }

          override fun onCancel() {
            callBack.onCancel()
            this@BaseActivity.confirmDialog?.dismiss()
          }

      })

      setCancelable(cancelable?:true)
      this@BaseActivity.confirmDialog=this
    }
  }
  /**
   * display a message
   * @param message the message
   * @param duration duration
   */
  fun showToast(message: String,duration:Int=Toast.LENGTH_SHORT) {
    // Cancels the previous toast so rapid calls replace it instead of queueing. The toast view is
    // inflated once and reused.
    toast?.cancel()
    toast = Toast(this)
    if (toastView==null)toastView= View.inflate(this,R.layout.layout_toast,null)
    val text = toastView?.findViewById<TextView>(R.id.text)
    text?.text = message
    toast?.setView(toastView)
    toast?.setGravity(Gravity.CENTER, 0, 0)
    toast?.duration = duration
    toast?.show()
  }

  override fun attachBaseContext(newBase: Context?) {
    // newBase!! throws on null, and the catch then attaches the plain context without the app
    // locale. The same fallback covers any failure inside wrapWithAppLocale.
    try {
      super.attachBaseContext(LocaleContextUtils.wrapWithAppLocale(newBase!!))
    } catch (e: Exception) {
      super.attachBaseContext(newBase)
    }
  }

  /**
   * Keep text size stable regardless of device/system font scale.
   */
  override fun getResources(): Resources {
    val current = super.getResources()
    // super.getResources() has a platform type, so null is checked before its configuration is
    // read.
    if (current == null) return super.getResources()
    val config = current.configuration
    // Example: with a system font scale of 1.3, the config is reset to 1.0 and applied, so sp text
    // renders at its declared size. Later calls see 1.0 and skip the update.
    if (config.fontScale != 1.0f) {
      config.fontScale = 1.0f
      current.updateConfiguration(config, current.displayMetrics)
    }
    return current
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onPreCreate(savedInstanceState)
    // Events are delivered on the main thread. An error goes to ThrowablePrinter and ends the
    // subscription.
    subscription=EventBus.observe<EventMessage>()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(::onEventMessage, ThrowablePrinter)

    setContentView(getLayoutId())
    // Failures in finding or padding R.id.mainL are ignored, so layouts without that view still
    // load.
    try {
      val view = findViewById<View>(R.id.mainL)
      addNavPadding(view)
    } catch (e: Exception) {
      // ignore
    }
    if (disposables==null)disposables=CompositeDisposable()
    setupStatusBar()
    // Assigned before the hooks below so that they can use helper.
    helper=ActivityDelegate(this)
    // Subclass hooks run in this order: views, listeners, observers, then initialize, which calls
    // onInitialize.
    initViews()
    initListeners()
    initObserver()
    initialize()
    // Registered last. The callback is enabled, so every back press goes through it and not
    // through the default handling.
    registerBackHandler()
  }

  override fun onDestroy() {
    super.onDestroy()
    releaseResources()
    // Passing true also clears the alertDialog reference, so the destroyed activity no longer
    // holds its dialog.
    dismissDialog(true)
  }

  fun initLoadingView() {
    // A non-null loadingText marks the overlay as already added, so addContentView runs once per
    // activity.
    if (loadingText==null) {
      val view = View.inflate(this,R.layout.layout_loading,null)
      val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
      lp.gravity=Gravity.CENTER
      addContentView(view, lp)
      // The lookup searches the whole window after addContentView, so a matching ID in the main
      // layout would be found instead.
      loadingLayout = findViewById<LinearLayout>(R.id.ll_loading)
      loadingText = findViewById<TextView>(R.id.tv_loading)
    }
  }

  /** Override to handle back action; default finishes activity. */
  open fun onBackAction() {
    // 重写以处理返回动作，默认为销毁
    finish()
  }

  fun registerBackHandler() {
    val backCallBack = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // A visible loading overlay consumes the back press, so only the next press reaches
        // onBackAction.
        if (loadingLayout?.visibility == View.VISIBLE) {
          // 返回键/手势: 如果当前有加载框，先终止加载框
          hideLoading()
        } else {
          onBackAction()
        }
      }
    }
    onBackPressedDispatcher.addCallback(backCallBack)
  }

  // region EventBus
  /** Override to handle global EventBus messages. */
  open fun onEventMessage(data: EventMessage)= Unit

  // /region EventBus
  fun dismissDialog(destroyDialog:Boolean){
    // When destroyDialog is false, the dismissed dialog stays referenced.
    alertDialog?.dismiss()
    if (destroyDialog)alertDialog=null
  }
}
