/*
 * Shows the browser's open tabs as a horizontally snapping strip of cards and lets the user switch
 * between normal and private tabs, open or delete a tab, add a new one or leave.
 * LamaiSettings.isPrivateBrowsing decides which of the view model's two tab lists feeds the single
 * FragmentTabAdapter. initData fills the adapter, sets up the strip and then subscribes to both
 * lists, and each observer ignores updates for the mode not shown. Opening, adding, closing and
 * leaving are handed to homeFragment rather than done here.
 */
package com.evveza.meiyingbrowser.view.page.main.newfragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.view.page.main.HomeFragment
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.main.MainViewModel
import logging.Logger

/**
 * Tab overview shown above homeFragment. Its LiveData observers are bound to this fragment's own
 * lifecycle, so they go away when the overview is closed.
 */
class AddNewFragment(val homeFragment: HomeFragment) : BaseFragment<MainViewModel>(), View.OnClickListener {
    /**
     * Each view is looked up on first access and then cached by lazy, so none may be touched
     * before the fragment's layout exists.
     */
    private val parentGroup: ConstraintLayout by lazy { findViewById(R.id.parentGroup) }
    private val groupTop: ConstraintLayout by lazy { findViewById(R.id.groupTop) }
    private val btnNormal: TextView by lazy { findViewById(R.id.btnNormal) }
    private val btnPrivate: TextView by lazy { findViewById(R.id.btnPrivate) }
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.viewPager) }
    private val recycleView: RecyclerView by lazy { findViewById(R.id.recycleView) }
    private val groupBottom: LinearLayout by lazy { findViewById(R.id.groupBottom) }
    private val btnCloseAll: TextView by lazy { findViewById(R.id.btn_close) }
    private val btnAddNew: TextView by lazy { findViewById(R.id.btn_add) }
    private val btnBack: TextView by lazy { findViewById(R.id.btn_back) }
    /**
     * One adapter is shared by refreshData, both observers and switchFragmentStyle, so whichever
     * calls setItems last decides what is shown.
     */
    private val tabAdapter: FragmentTabAdapter by lazy { FragmentTabAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_add_new

    override fun initViewModel() {
        // Scoped to the activity, not this fragment, so the tab lists outlive this overview and
        // are the same instance any other requester of MainViewModel from that activity gets.
        viewModel = ViewModelProvider(requireActivity() as MainActivity).get(MainViewModel::class.java)
    }

    private fun refreshData() {
        // The two buttons act as a toggle: exactly one is selected, matching the current browsing
        // mode.
        btnNormal.isSelected = LamaiSettings.isPrivateBrowsing.not()
        btnPrivate.isSelected = LamaiSettings.isPrivateBrowsing
        // Falls back to an empty list when the current tab LiveData holds no value, which clears
        // the strip.
        tabAdapter.setItems(viewModel.getCurrentTabs().value ?: mutableListOf())
    }

    private fun initObserveData() {
        // Both lists stay observed; the mode check at delivery drops updates for the hidden list,
        // so after a mode switch refreshData is what loads the other list.
        viewModel.normalFragments.observe(this) {
            if (LamaiSettings.isPrivateBrowsing) return@observe
            Logger.log("fragmentPageLiveData: " + it.indexOfFirst { it1 -> it1.isSelected })
            tabAdapter.setItems(it)
            // The scroll is posted 50 ms later instead of run at once, so it is requested after
            // setItems has announced the data-set change.
            recycleView.postDelayed({
                    recycleView.smoothScrollToPosition(it.indexOfFirst { it1 -> it1.isSelected })
            }, 50)

        }
        viewModel.privateFragments.observe(this) {
            if (LamaiSettings.isPrivateBrowsing.not()) return@observe
            tabAdapter.setItems(it)
            recycleView.postDelayed({
                recycleView.smoothScrollToPosition(it.indexOfFirst { it1 -> it1.isSelected })
            }, 50)

        }
    }

    private fun switchFragmentStyle() {
        // Only style 0 configures the strip; for any other value the RecyclerView gets no layout
        // manager, adapter or callbacks here.
        if (LamaiSettings.fragmentStyle == 0) {
            recycleView.layoutManager = LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false).apply {
                this.isItemPrefetchEnabled = true
            }
            // Snapping makes a fling settle with one card centred, which the listener below then
            // shows at full size.
            PagerSnapHelper().attachToRecyclerView(recycleView)
            recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 获取RecyclerView的中心X坐标
                    val centerX = recyclerView.width / 2f
                    // 遍历所有可见的item
                    for (i in 0 until recyclerView.childCount) {
                        val child = recyclerView.getChildAt(i)
                        // 计算每个item的中心X坐标
                        val childCenterX = (child.left + child.right) / 2f
                        // 计算缩放比例，距离中心越远，缩放比例越小
                        val s = Math.abs(centerX - childCenterX).div(centerX).coerceAtMost(1f)
                        val scale = 0.8f + (1f - s) * 0.2f
                        // 应用缩放
                        child.scaleX = scale
                        child.scaleY = scale
                    }
                }
            })
            recycleView.adapter = tabAdapter
            // Requires the list for the current mode to already hold a value; !! throws
            // NullPointerException otherwise.
            val tabs = if (LamaiSettings.isPrivateBrowsing) viewModel.privateFragments.value!! else
                viewModel.normalFragments.value!!
            tabAdapter.setItems(tabs)
            tabAdapter.setItemClickCallback {
                homeFragment.openFragmentPage(it)
            }
            // The index argument is not used; the deletion goes to the list of whichever mode is
            // active when the card is closed.
            tabAdapter.setDeleteCallback { fragment, i ->
                if (LamaiSettings.isPrivateBrowsing) {
                    viewModel.deletePrivateFragment(fragment)
                } else
                viewModel.deleteFragment(fragment)
            }
        }
    }

    override fun initView() {
        btnAddNew.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        btnNormal.setOnClickListener(this)
        btnPrivate.setOnClickListener(this)
        btnCloseAll.setOnClickListener(this)
    }

    override fun initData() {
        // Order matters: refreshData sets button state, switchFragmentStyle attaches the adapter
        // and callbacks, and only then are observers added, which immediately receive any value
        // the lists already hold.
        refreshData()
        switchFragmentStyle()
        initObserveData()
        Logger.log("initDullScreen init AddNewFragment")
        // Registered with this fragment as lifecycle owner, so the override is active only while
        // the overview exists and closes it instead of the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.log("onBackPressedCallback")
                homeFragment.removeAddNewFragment()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_add -> {
                homeFragment.showAddNewFragment()
            }
            R.id.btn_back -> {
                homeFragment.removeAddNewFragment()
            }
            R.id.btnNormal -> {
                // Pressing the mode already active does nothing; otherwise the flag flips and
                // refreshData reloads selection and tabs for the new mode.
                if (LamaiSettings.isPrivateBrowsing.not()) return
                LamaiSettings.isPrivateBrowsing = false
                refreshData()
            }
            R.id.btnPrivate -> {
                if (LamaiSettings.isPrivateBrowsing) return
                LamaiSettings.isPrivateBrowsing = true
                refreshData()
            }
            R.id.btn_close -> {
                // Close-all is delegated entirely to homeFragment; nothing is cleared from the
                // adapter here.
                homeFragment.reloadPagesDelayed()
            }
        }
    }

}
