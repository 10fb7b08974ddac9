/*
 * Supplies the result pages: it keeps its own list of OCRSceneData.Result entries and binds each
 * one into an inflated card with a picture and text. setData replaces the whole list at once and
 * redraws every row.
 */
package com.evveza.meiyingbrowser.view.page.photo.recognize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.response.OCRSceneData

class OCRSceneResultAdapter() : RecyclerView.Adapter<OCRSceneResultAdapter.ResultViewHolder>() {
    /**
     * setData copies the caller's entries into this list, so later changes to the caller's list do
     * not show here until setData is called again.
     */
    private val items = ArrayList<OCRSceneData.Result>()

    /**
     * The private constructor makes create the only way to build a holder. create inflates
     * item_sence_recognize with attachToRoot false because RecyclerView attaches the view itself.
     */
    class ResultViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup): ResultViewHolder {
                return ResultViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_sence_recognize, parent, false)
                )
            }
        }
        val container: ConstraintLayout = view.findViewById(R.id.group_parent)
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val textView: TextView = view.findViewById(R.id.text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder.create(parent)
    }

    fun setData(data: List<OCRSceneData.Result>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]
        // No image request is made when baikeInfo or its imageUrl is null; the row's earlier
        // picture is cleared instead.
        if (item.baikeInfo?.imageUrl != null) {
            Glide.with(holder.itemView.context)
                .load(item.baikeInfo!!.imageUrl)
                .into(holder.imageView)
        } else {
            Glide.with(holder.itemView.context).clear(holder.imageView)
        }
        // The text is root, a newline, then the description. If baikeInfo or its description is
        // null, the second line is empty: a root of "cat" gives "cat\n".
        holder.textView.text = "${item.root}\n${item.baikeInfo?.description ?: ""}"
    }
}
