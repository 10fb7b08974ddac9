/*
 * Shows one hot-list category in a RecyclerView: a preview of PREVIEW_SIZE entries, or all of them
 * once the more button is tapped. showEntries rebuilds the list on each toggle. Taps go through
 * onItemClick, which HomeFragment sets after construction.
 */
package com.evveza.meiyingbrowser.view.page.main.hot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.response.HotData
import com.evveza.meiyingbrowser.model.entity.response.HotPagerData
import com.evveza.meiyingbrowser.view.page.main.MainViewModel
import base.BaseFragment

/**
 * One hot-list category: its title, its first entries, and "more" to list them all; a tapped
 * entry goes to onItemClick.
 */
class HotFragment(private val data: HotPagerData, private val title: String) : BaseFragment<MainViewModel>() {
    /**
     * Each one is resolved on first use by the initializer that is given this fragment.
     */
    private val mLabelTitle by lazy(MLabelTitleLambda(this))
    private val mBtnMore by lazy(MBtnMoreLambda(this))
    private val mRecyclerView by lazy(MRecyclerViewLambda(this))
    /**
     * Read at click time, so an assignment made after binding still takes effect; the default
     * ignores taps.
     */
    var onItemClick: (HotData) -> Unit = IgnoreHotItemClick
    private var showAll = false

    override fun getLayoutId(): Int = R.layout.layout_hot_pager

    override fun initView() {
        mLabelTitle.text = title
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        showEntries()
        mBtnMore.setOnClickListener {
            showAll = !showAll
            showEntries()
        }
    }

    private fun showEntries() {
        // For example, with 8 entries the first 5 show, and more toggles between 5 and 8.
        val entries = if (showAll) data.hots else data.hots.take(PREVIEW_SIZE)
        // The button hides when there are PREVIEW_SIZE entries or fewer, for example exactly 5.
        mBtnMore.visibility = if (data.hots.size > PREVIEW_SIZE) View.VISIBLE else View.GONE
        // A new adapter on every toggle rebinds the whole list.
        mRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = entries.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_hot, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = entries[position]
                // Ranks count from 1, by list position.
                holder.itemView.findViewById<TextView>(R.id.rank).text = (position + 1).toString()
                holder.itemView.findViewById<TextView>(R.id.item_text_view).text = item.title
                holder.itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }

    companion object {
        private const val PREVIEW_SIZE = 5
    }
}
