/*
 * Holds the browser's tabs and the results of its network calls as LiveData for the main screen.
 * Tabs are kept in two lists of FragmentPagerData, one for normal and one for private browsing,
 * and LamaiSettings.isPrivateBrowsing picks which one the tab methods act on. Most tab changes
 * edit the list in place and then re-post the same list, so observers are notified even though the
 * reference never changes. initTabs must run first, because the other tab methods dereference the
 * list values with !!. Hot words, products and voice recognition come from CommonRepository, are
 * delivered on the main thread, and are registered through addDisposable.
 */
package com.evveza.meiyingbrowser.view.page.main

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.api.ApiException
import com.evveza.meiyingbrowser.model.entity.bean.FragmentPagerData
import com.evveza.meiyingbrowser.model.entity.local.StatusBack
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Logger
import viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    /**
     * Each tab list keeps one entry flagged isSelected: initTabs, selectTab and addHomeTab all
     * leave only one flag true.
     */
    val normalFragments = MutableLiveData<ArrayList<FragmentPagerData>>()
    val privateFragments = MutableLiveData<ArrayList<FragmentPagerData>>()
    val hotWords = MutableLiveData<ArrayList<String>>()
    val navigationState = MutableLiveData<Any>()
    val errorStatus = MutableLiveData<StatusBack>()
    val productData = MutableLiveData<ProductData>()
    val audioResult = MutableLiveData<List<String>>()

    /**
     * The mode is read at call time, so toggling private browsing redirects every later tab
     * operation to the other list.
     */
    fun getCurrentTabs(): MutableLiveData<ArrayList<FragmentPagerData>> {
        return if (LamaiSettings.isPrivateBrowsing) privateFragments else normalFragments
    }


    fun updateSelectedScreen(screen: Bitmap, webView: WebView?) {
        // Finds the selected tab, for example flags [false, true, false] give index 1, and the ?:
        // 0 fallback applies only when the list itself is null.
        val index =
            getCurrentTabs().value?.indexOfFirst { it.isSelected == true } ?: 0
        getCurrentTabs().value!![index].screen = screen

        // The screenshot is always stored, while the favicon and title are refreshed only when a
        // WebView is passed.
        if (webView != null) {
            getCurrentTabs().value!![index].icon = webView.favicon
            getCurrentTabs().value!![index].title = webView.title!!
        }

        // postValue can be called off the main thread, and it republishes the same mutated list so
        // observers redraw.
        getCurrentTabs().postValue(getCurrentTabs().value)
    }

    fun clearTabs() {
        // Empties the list in place without notifying observers.
        getCurrentTabs().value?.clear()
    }

    fun selectTab(index: Int) {
        // Only the flags change, and nothing is posted, so observers learn of the change on the
        // next publish.
        getCurrentTabs().value?.forEachIndexed { i, fragmentPagerData ->
            fragmentPagerData.isSelected = index == i
        }

    }

    fun addHomeTab(homeFrameFragment: HomeFrameFragment) {
        getCurrentTabs().value?.forEach { it.isSelected = false }
        // The new tab goes in at index 0, so the newest tab is first, and the earlier loop clears
        // the other flags so only it is selected.
        getCurrentTabs().value?.add(
            0, FragmentPagerData(
                isSelected = true,
                fragment = HomeFragment(homeFrameFragment)
            )
        )
        getCurrentTabs().postValue(getCurrentTabs().value)
    }

    fun recognizeAudio(path: String) {
        val subscribe = CommonRepository.getRepository()
            .getOCRVoiceRecognition(path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.log("audioRecognize:$it")
                audioResult.value = it
            }, {
                Logger.log("audioRecognize:" + it.message)
                errorStatus.value =
                    StatusBack(StatusBack.COMMON_ERROR, it.message)
            })
        addDisposable(subscribe)
    }

    fun deleteFragment(fragment: HomeFragment) {
        // Always acts on the normal list whatever the mode, and never removes the last tab: with
        // one tab it returns unchanged.
        if (normalFragments.value!!.size <= 1) {
            return
        }
        normalFragments.value?.removeIf { it.fragment == fragment }
        // Reassigning the same list through setValue notifies observers, and this has to run on
        // the main thread, unlike the postValue used for private tabs.
        normalFragments.value = normalFragments.value
    }

    fun deletePrivateFragment(fragment: HomeFragment) {
        if (privateFragments.value!!.size <= 1) {
            return
        }
        privateFragments.value?.removeIf { it.fragment == fragment }
        privateFragments.postValue(privateFragments.value)
    }

    fun loadHotWords() {
        val subscribe =
            CommonRepository.getRepository().getHotWords()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hotWords.value = it
                }) {
                    // Hot-word failures are only logged, and errorStatus is left untouched.
                    Logger.log("getHotWords:" + it.message)
                }
        addDisposable(subscribe)
    }


    fun loadProducts() {
        val subscribe = CommonRepository.getRepository().getProductData().observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribe({
                productData.value = it
            }, {
                // An ApiException keeps its own message, and any other failure is reported with
                // the generic subscriptionError string.
                val message = if (it is ApiException) it.message else MYApplication.application.getString(R.string.subscriptionError)
                errorStatus.value = StatusBack(StatusBack.GET_PRODUCT_ERROR, message)
            })

        addDisposable(subscribe)
    }

    /**
     * Replaces both lists with fresh ones, each holding one selected HomeFragment wrapping the
     * same homeFrameFragment.
     */
    fun initTabs(homeFrameFragment: HomeFrameFragment) {
        normalFragments.value = ArrayList()
        privateFragments.value = ArrayList()

        normalFragments.value?.add(
            FragmentPagerData(
                isSelected = true,
                fragment = HomeFragment(homeFrameFragment)
            )
        )
        privateFragments.value?.add(
            FragmentPagerData(
                isSelected = true,
                fragment = HomeFragment(homeFrameFragment)
            )
        )
    }

}
