/*
 * Hosts a two-page ViewPager2 driven by home and mine buttons in a bottom bar, with a
 * MainViewModel that the home fragment also uses. initViews wires the clicks and the adapter,
 * selects page 0 and turns off swiping, so pages change only through selectTab. Fragments call
 * setBottomVisible and loadWebView. loadWebView waits for the next draw, crops the top of the
 * window into a bitmap, and passes it to the view model with the given web view. Each productData
 * emission hides the loading indicator, marks the first product selected and opens PayActivity
 * with the whole data.
 */
package com.evveza.meiyingbrowser.view.page.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.base.mvvm.BaseVMActivity
import com.evveza.meiyingbrowser.ktls.isUserLoggedIn
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.view.page.pay.PayActivity
import com.evveza.meiyingbrowser.view.widget.TabTextView
import kotlin.jvm.internal.FunctionAdapter
import logging.Logger

class MainActivity : BaseVMActivity<MainViewModel>(), View.OnClickListener,
    OnBackPressedDispatcherOwner {
    private val mParentGroup: ConstraintLayout by lazy { findViewById(R.id.parent_group) }
    private val mViewPager: ViewPager2 by lazy { findViewById(R.id.view_pager2) }
    private val mGroupBottom: LinearLayout by lazy { findViewById(R.id.group_bottom) }

    private val mBtnHome: LinearLayout by lazy { findViewById(R.id.btn_home) }
    private val mIvMainHome: ImageView by lazy { findViewById(R.id.iv_main_home) }
    private val mLabelMainHome: TabTextView by lazy { findViewById(R.id.tv_main_home) }

    private val mBtnMine: LinearLayout by lazy { findViewById(R.id.btn_mine) }
    private val mIvMainMine: ImageView by lazy { findViewById(R.id.iv_main_mine) }
    private val mLabelMainMine: TabTextView by lazy { findViewById(R.id.tv_main_mine) }

    private val mPagerAdapter: HomeFragmentPagerAdapter by lazy {
        HomeFragmentPagerAdapter(this)
    }

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the activity is started. On RESULT_OK it calls isUserLoggedIn and discards the result.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isUserLoggedIn()
        }
    }

    override fun initialize() {
        super.initialize()
        viewModel.loadHotWords()
    }

    override fun initObserver() {
        super.initObserver()
        val productData = viewModel.productData
        // productList must hold at least one item, since element 0 is read. Its isSelected flag is
        // set on the same object that is then put into the intent.
        productData.observe(this, MainActivityObserver {
            hideLoading()
            val firstProduct = it.productList[0]
            firstProduct.isSelected = true

            startPayActivity(it)
        })
    }

    override fun initViews() {
        mBtnMine.setOnClickListener(this)
        mBtnHome.setOnClickListener(this)
        mViewPager.registerOnPageChangeCallback(MainPageChangeCallback())
        mViewPager.adapter = mPagerAdapter
        // selectTab updates both the button highlights and the pager page. Swiping is disabled
        // afterwards, so the pager only moves when selectTab is called.
        selectTab(0)
        mViewPager.isUserInputEnabled = false
    }

    /**
     * Crops from the top-left corner, using the full width and a height of width * 4 / 3, at most
     * the view's height. For example, a width of 1080 gives a height of 1440. Throws if the decor
     * view or its drawing cache is null.
     */
    fun captureScreen(): Bitmap {
        val view = this.window?.decorView?.rootView
        // The root view's drawing cache is enabled only for this capture and is disabled again
        // after the crop.
        view?.isDrawingCacheEnabled = true

        val b = Bitmap.createBitmap(view?.drawingCache!!, 0, 0, view.width, minOf(view.width * 4 / 3, view.height))

        view.isDrawingCacheEnabled = false
        return b
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Equality and hash come from the wrapped lambda, so observers built around the same function
     * instance count as equal.
     */
    class MainActivityObserver(private val function: (ProductData) -> Unit) :
        Observer<ProductData>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(it: ProductData) {
            function.invoke(it)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    getFunctionDelegate() == other.functionDelegate
        }


        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

    }

    /**
     * Page changes are ignored here, because selectTab already sets the highlights before moving
     * the pager.
     */
    class MainPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {}
    }

    fun setBottomVisible(isVisible: Boolean) {
        mGroupBottom.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The capture is deferred to the next pre-draw so the root view has been laid out and has a
     * real width and height. The listener removes itself first, so each call captures once.
     * Returning true lets that frame draw. webview may be null, as HomeFrameFragment.initData
     * passes.
     */
    fun loadWebView(webview: WebView?) {
        this.window?.decorView?.rootView?.viewTreeObserver?.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    this@MainActivity.window?.decorView?.rootView?.viewTreeObserver?.removeOnPreDrawListener(
                        this
                    )
                    viewModel.updateSelectedScreen(
                        captureScreen(),
                        webview
                    )
                    return true
                }
            })

    }

    /**
     * Index 0 highlights home and 1 highlights mine. Any other index clears both highlights but is
     * still passed to the pager.
     */
    fun selectTab(index: Int) {
        mLabelMainHome.isSelected = index == 0
        mLabelMainMine.isSelected = index == 1
        mIvMainHome.isSelected = index == 0
        mIvMainMine.isSelected = index == 1

        mViewPager.currentItem = index
    }

    /**
     * The whole ProductData goes into the extras, including the isSelected flag set in
     * initObserver.
     */
    private fun startPayActivity(data: ProductData) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("PRODUCT_LIST", data)
        intent.putExtra("IS_SPLASH", false)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        // Only the two bottom buttons get this listener in initViews. Any other id, or a null
        // view, is ignored.
        when (v?.id) {
            R.id.btn_home -> selectTab(0)
            R.id.btn_mine -> selectTab(1)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume")
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
