/*
 * Adds spacing to the right of every RecyclerView item, and to the left only of the item at
 * adapter position 0 when it is also the last attached child, as in a one-item list.
 */
package com.evveza.meiyingbrowser.view.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		super.getItemOffsets(outRect, view, parent, state)
		outRect.right = spacing // 设置右侧间距
		if (parent.getChildAdapterPosition(view) == 0) {
			if (parent.getChildLayoutPosition(view) == parent.childCount-1) {
				outRect.left = spacing
			}
		}
	}
}
