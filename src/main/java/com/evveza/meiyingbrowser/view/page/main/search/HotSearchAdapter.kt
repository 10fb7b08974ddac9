/*
 * Shows a ranked list of hot search words, each row showing a 1-based rank and the word. The first
 * three ranks get their own background colours with white text, and every later rank shares one
 * style. setItems replaces the whole list and redraws every row. A click hands the row's word to
 * one optional listener, and does nothing while no listener is set.
 */
package com.evveza.meiyingbrowser.view.page.main.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R

class HotSearchAdapter : RecyclerView.Adapter<HotSearchAdapter.HotSearchViewHolder>() {

    /**
     * Keeps its own copy of the words: setItems copies the elements in, so later changes to the
     * caller's list do not show here until setItems is called again.
     */
    private val items = ArrayList<String>()

    /**
     * Stays null until setOnItemClickListener runs, so a click before that is ignored by the safe
     * call in bindItem.
     */
    private var onItemClickListener: ((String) -> Unit)? = null

    /**
     * Finds the rank and word views once per inflated row, so rebinding a recycled row reuses
     * them.
     */
    class HotSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rankView: TextView =
            itemView.findViewById(R.id.rank)

        private val nameView: TextView =
            itemView.findViewById(R.id.item_text_view)

        fun getRankView(): TextView {
            return rankView
        }

        fun getNameView(): TextView {
            return nameView
        }

        companion object {
            /**
             * Passes the parent so the row gets the right layout params, but with attachToRoot
             * false, because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup): HotSearchViewHolder {
                return HotSearchViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_search_hot,
                            parent,
                            false
                        )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSearchViewHolder {
        return HotSearchViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: HotSearchViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reports a full change, since the whole list is replaced and no per-item difference is worked
     * out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((String) -> Unit)) {
        onItemClickListener = listener
    }

    /**
     * The style depends only on position: i = 0 gets bg_rank_1 and the text "1", and i = 5 gets
     * bg_rank_others and the text "6". Every branch sets both background and text colour, because
     * a recycled row keeps the colours of the position it showed before.
     */
    private fun bindItem(holder: HotSearchViewHolder, i: Int) {
        when (i) {
            0 -> {
                holder.getRankView().setBackgroundResource(R.color.bg_rank_1)
                holder.getRankView().setTextColor(holder.itemView.resources.getColor(R.color.white))
            }
            1 -> {
                holder.getRankView().setBackgroundResource(R.color.bg_rank_2)
                holder.getRankView().setTextColor(holder.itemView.resources.getColor(R.color.white))
            }
            2 -> {
                holder.getRankView().setBackgroundResource(R.color.bg_rank_3)
                holder.getRankView().setTextColor(holder.itemView.resources.getColor(R.color.white))
            }
            else -> {
                holder.getRankView().setBackgroundResource(R.color.bg_rank_others)
                holder.getRankView().setTextColor(holder.itemView.resources.getColor(R.color.color_80_320768))
            }
        }
        holder.getRankView().text = "${i+1}"
        holder.getNameView().text = items[i]
        // The listener is set again on each bind so that a recycled row reports the word it now
        // shows.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(items[i]) }
    }

}
