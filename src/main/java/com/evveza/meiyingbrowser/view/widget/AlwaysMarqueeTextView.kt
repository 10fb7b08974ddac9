/*
 * A text view that always reports itself selected and focused, so a marquee ellipsize set on it
 * keeps scrolling even when another view holds focus or it was never selected.
 */
package com.evveza.meiyingbrowser.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AlwaysMarqueeTextView : AppCompatTextView {
	constructor(context: Context) : super(context)
	constructor(
		context: Context,
		attributeSet: AttributeSet
	) : super(context, attributeSet)
	
	constructor(
		context: Context,
		attributeSet: AttributeSet,
		defStyleAttr: Int
	) : super(context, attributeSet, defStyleAttr)
	
	override fun isSelected(): Boolean {
		return true
	}
	
	override fun isFocused(): Boolean {
		return true
	}
}
