/*
 * Backs the tab strip with its own copy of the tab list and binds each FragmentPagerData to a card
 * showing icon, title, screenshot and selection state. Card taps and close taps are forwarded
 * through two callbacks that the owner must set before any card is tapped. A delete first removes
 * the card from the local list and animates it out, then passes the tab's fragment and position to
 * the owner.
 */
package com.evveza.meiyingbrowser.view.page.main.newfragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.bean.FragmentPagerData
import com.evveza.meiyingbrowser.view.page.main.HomeFragment
import logging.Logger

class FragmentTabAdapter : RecyclerView.Adapter<FragmentTabAdapter.TabViewHolder>() {

    /**
     * setItems copies element references in, so later changes to the caller's list appear only
     * after the next setItems.
     */
    private val items: MutableList<FragmentPagerData> = mutableListOf()
    /**
     * lateinit: tapping a card before setItemClickCallback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: (FragmentPagerData) -> Unit
    private lateinit var deleteCallBack: (HomeFragment, Int) -> Unit // 删除所需要用的回调对象方法

    fun setItems(list: MutableList<FragmentPagerData>) {
        items.clear()
        items.addAll(list)
        // A whole-list refresh, so there are no item animations and every visible card is rebound.
        notifyDataSetChanged()
    }

    fun setDeleteCallback(callBack: (HomeFragment, Int) -> Unit) {
        deleteCallBack = callBack
    }

    fun setItemClickCallback(callBack: (FragmentPagerData) -> Unit) {
        this.callBack = callBack
    }

    private fun onItemClick(item: FragmentPagerData, view: View) {
        callBack.invoke(item)
    }

    private fun deleteTab(
        position: Int,
        holder: TabViewHolder,
        item: FragmentPagerData,
        view: View
    ) {
        Logger.log("position: " + position + ",holder.bindingAdapterPosition: " + holder.bindingAdapterPosition + "，mList.size: " + items.size)
        try {
            // The selected tab is never removed. Any exception, such as an index of -1 when the
            // holder is no longer bound, is swallowed and the call ends there.
            if (items[position].isSelected) return // 当删除的item是被选中的item时，禁止删除
            items.removeAt(position)
            // 移除一个item后
            notifyItemRemoved(holder.bindingAdapterPosition)
            // The callback runs only after the local removal, so the owner's list and this copy
            // differ until setItems is called again.
            deleteCallBack.invoke(item.fragment!!,position)
        } catch (_: Exception) {
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) = bindItem(holder, position)

    private fun bindItem(holder: TabViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageBitmap(item.icon)
        holder.title.text = item.title
        holder.title.isSelected = item.isSelected
        holder.container.isSelected = item.isSelected
        holder.icon.isSelected = item.isSelected
        // 图标
        if (item.icon == null) {
            holder.icon.setImageResource(R.drawable.icon)
        } else {
            holder.icon.setImageBitmap(item.icon)
        }
        holder.screen.setImageBitmap(item.screen)
        // Margins are set on every bind because recycled views keep the previous item's values:
        // the first card gets only an end margin, the last only a start margin, middle cards none;
        // with a single card the first branch wins.
        if (position == 0) {
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd =
                holder.itemView.resources.getDimension(R.dimen.fragment_bitmap_margin).toInt()
            params.marginStart = 0
            holder.itemView.layoutParams = params
        } else if (position == items.size - 1) {
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = 0
            params.marginStart =
                holder.itemView.resources.getDimension(R.dimen.fragment_bitmap_margin).toInt()
            holder.itemView.layoutParams = params
        } else {
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = 0
            params.marginEnd = 0
            holder.itemView.layoutParams = params
        }
        // The listener captures the item bound now; it stays tied to this holder until the next
        // bind replaces the listener.
        holder.itemView.setOnClickListener { view ->
            onItemClick(item, view)
        }
        holder.closeButton.setOnClickListener { view ->
            // 此时position传进来的值是滑动之前时的值所以需要重新获取新地位置
            deleteTab(holder.bindingAdapterPosition, holder, item, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder.create(parent)

    class TabViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

        val container: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val closeButton: ImageView = itemView.findViewById(R.id.btn_delete)
        val screen: ImageView = itemView.findViewById(R.id.screen)

        companion object {
            fun create(parent: ViewGroup): TabViewHolder {
                // attachToRoot is false because RecyclerView adds the item view itself; parent is
                // still passed so the layout params from item_tab are created for it.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false)
                return TabViewHolder(view)
            }
        }
    }
}
