/*
 * Shows local images as rounded thumbnails with a check mark and keeps at most one selected
 * through each item's isSelected flag. A click clears the previous item's flag, toggles the
 * clicked one and sends the new state as a Boolean payload. The three-argument bind applies that
 * payload to the check view alone, so the thumbnail is not reloaded. getSelectedItem reads the
 * flags back for the activity.
 */
package com.evveza.meiyingbrowser.view.page.photo.pick

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.bean.LocalImageData
import com.evveza.meiyingbrowser.view.widget.glide.GlideRoundedCornersTransform

class PhotoPickAdapter : RecyclerView.Adapter<PhotoPickAdapter.ViewHolder>() {
    private var items = mutableListOf<LocalImageData>()
    /**
     * Index of the last clicked item, used to find and clear the previous selection; NO_POSITION
     * means nothing has been clicked yet.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var onItemClickListener: ((LocalImageData) -> Unit)? = null
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<LocalImageData>) {
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // here.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (LocalImageData) -> Unit) {
        onItemClickListener = listener
    }

    fun getSelectedItem(): LocalImageData? {
        // Returns the first item whose flag is set, or null when none is.
        return items.find { it.isSelected }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(items[position].imageUrl)
            .optionalTransform(
                GlideRoundedCornersTransform(
                    10f,
                    GlideRoundedCornersTransform.CornerType.ALL
                )
            )
            .into(holder.thumbnail)

        holder.checkView.isSelected = items[position].isSelected

        holder.itemView.setOnClickListener {
            // Clicking the same item again skips this step, so a second click on it just toggles
            // it off.
            if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition != holder.absoluteAdapterPosition) {
                items[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition, false)
            }

            selectedPosition = holder.absoluteAdapterPosition
            items[position].isSelected = !items[position].isSelected
            notifyItemChanged(position, items[position].isSelected)

            onItemClickListener?.invoke(items[position])
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int, payloads: MutableList<Any?>
    ) {
        // 只有在payloads为空时才需要完整绑定
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Every payload sent in this class is a Boolean from notifyItemChanged, and only the
            // first one queued is applied.
            val payload = payloads[0] as Boolean
            holder.checkView.isSelected = payload
        }
    }

    class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes the holder fail at once if item_local_photo lacks either view.
         */
        val thumbnail = view.findViewById<ImageView>(R.id.iv_thumbnail)!!
        val checkView = view.findViewById<ImageView>(R.id.iv_check)!!

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_local_photo, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
