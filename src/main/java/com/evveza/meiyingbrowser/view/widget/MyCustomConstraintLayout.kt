/*
 * A ConstraintLayout whose constructors all install a touch listener that consumes every touch
 * reaching it and calls performClick on ACTION_UP, so an OnClickListener fires on release; each
 * constructor throws on a null context because of the !! assertion.
 */
package com.evveza.meiyingbrowser.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class MyCustomConstraintLayout : ConstraintLayout {
	
	
	constructor(context: Context?) : super(context!!) {
		setupTouchListener()
	}
	
	constructor(
		context: Context?,
		attributeSet: AttributeSet?
	) : super(context!!, attributeSet) {
		setupTouchListener()
	}
	
	constructor(
		context: Context?,
		attributeSet: AttributeSet?,
		defStyleAttr: Int
	) : super(context!!, attributeSet, defStyleAttr) {
		setupTouchListener()
	}
	
	private fun setupTouchListener() {
		setOnTouchListener { v, event ->
			when (event.action) {
				MotionEvent.ACTION_UP -> performClick()
			}
			true
		}
	}
	
	override fun performClick(): Boolean {
		return super.performClick()
	}
	
}
