/*
 * Lists five fixed search engines, each with an icon and a title. A tap passes the engine to the
 * listener and stores its adapter position in LamaiSettings.searchEngine.
 * getSelectedIconResourceId reads that value back as an index into the same list. The position
 * works as an index only because the list never changes.
 */
package com.evveza.meiyingbrowser.view.page.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.bean.SearchEngineData

class SearchEngineAdapter : RecyclerView.Adapter<SearchEngineAdapter.SearchEngineViewHolder>() {

    private var clickListener: ((SearchEngineData) -> Unit)? = null

    /**
     * The order matters, because the saved setting is an index into this list, and reordering it
     * changes which engine a stored value means.
     */
    private val searchEngines = listOf(
        SearchEngineData("百度", "https://www.baidu.com/s?wd=", R.mipmap.ic_baidu),
        SearchEngineData(
            "搜狗", "https://www.sogou.com/web?query=", R.mipmap.ic_seach_sogo
        ),
        SearchEngineData("360", "https://www.so.com/s?q=", R.mipmap.ic_seach_360),
        SearchEngineData("Bing", "https://www.bing.com/search?q=", R.mipmap.ic_bing),
        SearchEngineData("夸克", "https://quark.sm.cn/s?q=", R.mipmap.ic_kuake)
    )

    /**
     * The constructor is private, so holders come only from create, which inflates the row without
     * attaching it to parent.
     */
    class SearchEngineViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_search_icon)
        val title: TextView = view.findViewById(R.id.tv_search_title)

        companion object {
            fun create(parent: ViewGroup): SearchEngineViewHolder {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_search_engine_items, parent, false)
                return SearchEngineViewHolder(v)
            }
        }
    }

    fun getSelectedIconResourceId(): Int {
        // The stored index must lie in 0..4, for example 3 gives the Bing icon.
        return searchEngines[LamaiSettings.searchEngine].iconResourceId
    }

    fun setClickListener(clickListener: ((SearchEngineData) -> Unit)) {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: SearchEngineViewHolder, position: Int) {
        val searchEngine = searchEngines[position]
        holder.icon.setImageResource(searchEngine.iconResourceId)
        holder.title.text = searchEngine.title
        // The listener runs before the new index is saved, so during the callback
        // LamaiSettings.searchEngine still holds the previous choice.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(searchEngine)
            // The position is captured when the row is bound, and since the list is fixed it
            // matches the engine's index in searchEngines.
            LamaiSettings.searchEngine = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchEngineViewHolder {
        return SearchEngineViewHolder.create(parent)
    }


    override fun getItemCount(): Int {
        return searchEngines.size
    }
}
