/*
 * Runs the search page over HomeFragment, with a text box, hot words fed by the activity-scoped
 * MainViewModel, saved history from GlobalData and a private-mode switch. Hot word clicks and
 * history clicks fill the box and then press the search button, so every search goes through
 * checkAccess. When that check fails, the user is sent to PayActivity with the product data, or
 * the products are loaded first. The back button and system back both ask homeFragment to remove
 * this fragment. initData and onClick use viewModel, which initViewModel assigns, so that must run
 * before them.
 */
package com.evveza.meiyingbrowser.view.page.main.search

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.checkAccess
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.response.ProductData
import com.evveza.meiyingbrowser.view.page.main.HomeFragment
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.main.MainViewModel
import com.evveza.meiyingbrowser.view.page.pay.PayActivity
import java.io.Serializable
import base.BaseFragment
import logging.Logger

class SearchFragment(val homeFragment: HomeFragment) : BaseFragment<MainViewModel>(), View.OnClickListener {

    /**
     * Each view is found on first access and then cached, so none may be touched before the
     * fragment's layout exists.
     */
    private val mParentGroup: ConstraintLayout by lazy {
        findViewById(R.id.parent_group)
    }

    private val mBtnBack: ImageView by lazy {
        findViewById(R.id.btn_back)
    }

    private val mInputSearch: EditText by lazy {
        findViewById(R.id.input_search)
    }

    private val mBtnPrivateMode: ImageView by lazy {
        findViewById(R.id.btn_privateMode)
    }

    private val mBtnSearch: TextView by lazy {
        findViewById(R.id.btn_search)
    }

    private val mSearchHistoryGroup: LinearLayout by lazy {
        findViewById(R.id.search_history_group)
    }

    private val mLabelSearchHistory: TextView by lazy {
        findViewById(R.id.label_search_history)
    }

    private val mBtnClearHistory: ImageView by lazy {
        findViewById(R.id.btn_clear_history)
    }

    private val mHistoryRecyclerView: RecyclerView by lazy {
        findViewById(R.id.historyRecyclerView)
    }

    private val mGroupPrivateMode: LinearLayout by lazy {
        findViewById(R.id.group_private_mode)
    }

    private val mLabelHotSearch: TextView by lazy {
        findViewById(R.id.label_hot_search)
    }

    private val mRecyclerView: RecyclerView by lazy {
        findViewById(R.id.recyclerView)
    }

    /**
     * Both adapters are created once per fragment instance and then reused.
     */
    private val mAdapter: HotSearchAdapter by lazy {
        HotSearchAdapter()
    }

    private val mHistoryAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter()
    }

    /**
     * Throws if the fragment is not attached to a MainActivity.
     */
    private val mainActivity: MainActivity
        get() = activity as MainActivity

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                // 删除SearchFragment
                homeFragment.removeSearchFragment()
            }

            R.id.btn_search -> {
                if (checkAccess(mainActivity)) {
                    // 执行搜索
                    homeFragment.performSearch(mInputSearch.text.toString())
                    KeyboardUtils.hideSoftInput(this.requireActivity())
                } else {
                    // With no products loaded yet, this click only starts loading, and the user
                    // must press search again once productData holds a value to reach the pay
                    // page.
                    if (viewModel.productData.value == null) {
                        viewModel.loadProducts()
                    } else {
                        val intent = Intent(this.mainActivity, PayActivity::class.java)
                        val data = viewModel.productData.value
                        // Marks only the first product as selected, so three products become true,
                        // false, false and the pay page opens with a default choice. These are the
                        // objects held in the view model, so the change is visible there too.
                        data?.productList?.forEachIndexed { index, product ->
                            product.isSelected = index == 0
                        }
                        // PayActivity receives the product data under "PRODUCT_LIST" and IS_SPLASH
                        // as false.
                        intent.putExtra("PRODUCT_LIST", data as Serializable?)
                        intent.putExtra("IS_SPLASH", false)
                        startActivity(intent)
                    }
                }
            }

            R.id.btn_privateMode -> {
                // The button's new selected state becomes the stored setting, which is written
                // before updatePrivateModeView because that method reads the setting back.
                mBtnPrivateMode.isSelected = !mBtnPrivateMode.isSelected
                LamaiSettings.isPrivateBrowsing = mBtnPrivateMode.isSelected
                updatePrivateModeView()
            }

            R.id.btn_clear_history -> {
                // Clears the stored history and hides the section; the history adapter keeps its
                // old rows, but they stay hidden.
                GlobalData.clearSearchHistory()
                mSearchHistoryGroup.isGone = true
            }
        }
    }

    /**
     * Private mode always hides the history. Otherwise the history shows only when GlobalData
     * returns a non-null list, so an empty list still shows the section.
     */
    private fun updatePrivateModeView() {
        if (LamaiSettings.isPrivateBrowsing) {
            // 无痕模式，显示无痕模式图，隐藏历史记录
            mGroupPrivateMode.isGone = false
            mSearchHistoryGroup.isGone = true
        } else {
            mSearchHistoryGroup.isGone = GlobalData.getSearchHistory() == null
            mGroupPrivateMode.isGone = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    /** Puts the words in the box and presses the search button, so the access check applies. */
    fun search(words: String) {
        mInputSearch.setText(words)
        mBtnSearch.performClick()
    }

    override fun initData() {
        super.initData()
        // History is read once here. When it is null, the section is hidden, the adapter stays
        // empty and no click listener is set.
        mHistoryRecyclerView.adapter = mHistoryAdapter.also { adapter ->
            GlobalData.getSearchHistory().let {
                if (it == null) {
                    mSearchHistoryGroup.isGone = true
                } else {
                    adapter.setItems(it)
                    adapter.setOnItemClickListener { item -> search(item) }
                }
            }
        }

        mRecyclerView.adapter = mAdapter

        // Each emission replaces the whole hot list, and updates arrive only while this fragment's
        // lifecycle is at least started.
        viewModel.hotWords.observe(this) {
            mAdapter.setItems(it!!)
        }
        mAdapter.setOnItemClickListener { search(it) }
        Logger.log("initDullScreen: init SearchFragment")
    }

    override fun initListeners() {
        mBtnBack.setOnClickListener(this)
        mBtnSearch.setOnClickListener(this)
        mBtnPrivateMode.setOnClickListener(this)
        mBtnClearHistory.setOnClickListener(this)

        // Tied to this fragment's lifecycle, so the callback goes away with the fragment. Being
        // enabled, it takes the back press while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    Logger.log("onBackPressedCallback")
                    homeFragment.removeSearchFragment()
                }
            })

        // Sets the switch from the saved setting before the views are updated from it.
        mBtnPrivateMode.isSelected = LamaiSettings.isPrivateBrowsing
        updatePrivateModeView()
    }

    override fun initViewModel() {
        // Takes MainViewModel from the activity's store, so the instance is shared with anything
        // else that asks that activity for it. With no activity, viewModel is left unassigned.
        activity?.let {
            ViewModelProvider(it)[MainViewModel::class.java]
        }?.let {
            viewModel = it
        }
    }
}
