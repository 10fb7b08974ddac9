/*
 * Lists saved search words as plain text rows. setItems copies a new list in and redraws every
 * row, and a click passes that row's word to the listener. The listener starts as a no-op lambda,
 * so it is never null and a click before setOnItemClickListener does nothing.
 */
package com.evveza.meiyingbrowser.view.page.main.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R

class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    /**
     * Holds a copy, so the caller's list can change without touching the rows until setItems is
     * called again.
     */
    private val items = ArrayList<String>()

    private var onItemClickListener: ((String) -> Unit) = {}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView =
            itemView.findViewById(R.id.item_text_view)

        fun getTextView(): TextView {
            return textView
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_search_history,
                            parent,
                            false
                        )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reports a full change because the whole list is replaced at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * The click listener is set again on each bind so that a recycled row passes on the word it
     * now shows.
     */
    private fun bindItem(holder: ViewHolder, i: Int) {
        holder.getTextView().text = items[i]
        holder.itemView.setOnClickListener { onItemClickListener(items[i]) }
    }

}
