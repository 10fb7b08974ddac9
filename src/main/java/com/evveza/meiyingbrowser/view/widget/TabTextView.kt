/*
 * Draws its text through a LinearGradient shader that is rebuilt on every onDraw from the current
 * size and runs diagonally from the top-left to the bottom-right corner. Selected tabs use the
 * gradient_start to gradient_end pair; unselected ones use gradient_bg twice, which gives a flat
 * colour. setSelected invalidates, so the shader switches on the next draw.
 */
package com.evveza.meiyingbrowser.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.evveza.meiyingbrowser.R

class TabTextView @JvmOverloads constructor(
	context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
	var gradient: LinearGradient? = null
	private val selectedColors =
		intArrayOf(
			ResourcesCompat.getColor(resources, R.color.gradient_start, null),
			ResourcesCompat.getColor(resources, R.color.gradient_end, null)
		)
	private val unselectedColors =
		intArrayOf(
			ResourcesCompat.getColor(resources, R.color.gradient_bg, null),
			ResourcesCompat.getColor(resources, R.color.gradient_bg, null)
		)
	private val defaultColor = ResourcesCompat.getColor(resources, R.color.ten_white, null)

	override fun onDraw(canvas: Canvas) {
		val paint = getPaint()
		if (isSelected) {
			gradient = LinearGradient(
				0f,
				0f,
				width.toFloat(),
				height.toFloat(),
				selectedColors,
				null,
				Shader.TileMode.CLAMP
			)
			paint.shader = gradient
		} else {
			gradient = LinearGradient(
				0f,
				0f,
				width.toFloat(),
				height.toFloat(),
				unselectedColors,
				null,
				Shader.TileMode.CLAMP
			)
			paint.shader = gradient
		}

		// The shader has to be on the paint before super.onDraw draws the text, since the text
		// view paints with this same getPaint() object.
		super.onDraw(canvas)
	}

	override fun setSelected(selected: Boolean) {
		super.setSelected(selected)
		invalidate() // 通知系统重绘该视图
	}
}
