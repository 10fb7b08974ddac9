/*
 * Shows one home tab page at a time inside the home_frame container, choosing it from the tab list
 * of the MainViewModel that this fragment shares with MainActivity. initData registers an
 * observer, has the view model build the tabs, has the activity capture the screen on its next
 * draw, and then shows tab 0. showTab, attachViewModel and selectFragmentData all end in showTab.
 * showTab keeps exactly one child attached and detaches the rest. viewModel is only assigned in
 * initViewModel, so that must run before any of these calls.
 */
package com.evveza.meiyingbrowser.view.page.main

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.bean.FragmentPagerData
import com.evveza.meiyingbrowser.view.page.main.webview.WebViewFragment
import kotlin.jvm.internal.FunctionAdapter
import base.BaseFragment
import event.EventMessage

/**
 * The viewModel property used below is assigned in initViewModel from the activity's ViewModelProvider,
 * so this fragment and MainActivity share one MainViewModel.
 */
class HomeFrameFragment(private val activity: MainActivity) : BaseFragment<MainViewModel>() {

    private val mFrameLayout : FrameLayout by lazy { findViewById(R.id.home_frame) }
    private var selectedIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_frame
    }

    override fun initView() {

    }

    override fun handleEvent(message: EventMessage) {
        message.code
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
    }

    /**
     * 初始化观察者
     */
    private fun initObserve() {
        // The lambda is empty, so list changes do nothing here. The observer follows the
        // activity's lifecycle, not the fragment's view.
        viewModel.normalFragments.observe(activity, HomeFrameObserver { })
    }

    override fun initData() {
        super.initData()
        initObserve()
        viewModel.initTabs(this)
        activity.loadWebView(null)
        showTab(0)
    }

    fun attachViewModel(){
        viewModel.addHomeTab(this)
        showTab(0)
    }


    /**
     * Finds an already added child by the tag of the tab at index. If none is found, it adds that
     * tab's fragment under the same tag. Whenever a child is added, the tab list must be non-empty
     * and index must be inside it.
     */
    fun showTab(index: Int){
        //根据index显示不同的页面或标签
        val transaction = childFragmentManager.beginTransaction()
        val frag = if (viewModel.getCurrentTabs().value.isNullOrEmpty()) {
            null
        } else {
            childFragmentManager.findFragmentByTag(viewModel.getCurrentTabs().value!![index].tag)
        }

        // Other children are detached rather than removed, so they stay in the fragment manager. A
        // later showTab can then find and reattach them by tag.
        for (item in childFragmentManager.fragments) {
            if (item != frag) transaction.detach(item)
        }
        if (frag != null) {
            transaction.attach(frag)
            // A reattached WebViewFragment leaves the bottom bar as it was, while any other
            // reattached or newly added tab shows it.
            if (frag !is WebViewFragment) {
                activity.setBottomVisible(true)
            }
        } else {
            activity.setBottomVisible(true)
            transaction.add(
                R.id.home_frame,
                viewModel.getCurrentTabs().value!![index].fragment!!,
                viewModel.getCurrentTabs().value!![index].tag
            )
        }
        transaction.commit()
        selectedIndex = index
    }

    /**
     * 选中与传入数据的 fragment 对应的 tab
     */
    fun selectFragmentData(fragmentPagerData: FragmentPagerData) {
        // indexOfFirst gives -1 when no tab holds that fragment, and takeIf turns -1 into null.
        // For example, a match at position 2 selects tab 2, while no match or a null tab list
        // falls back to tab 0.
        val index = viewModel.getCurrentTabs().value?.indexOfFirst { it.fragment == fragmentPagerData.fragment }?.takeIf { it >= 0 }
        viewModel.selectTab(index ?: 0)
        showTab(index ?: 0)
    }

    /**
     * Equality and hash come from the wrapped lambda, so two observers wrapping the same function
     * instance compare equal wherever observers are compared with equals.
     */
    class HomeFrameObserver(private val function: (List<FragmentPagerData>) -> Unit) :
        Observer<List<FragmentPagerData>>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: List<FragmentPagerData>) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    getFunctionDelegate() == other.functionDelegate
        }


        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

    }
}
