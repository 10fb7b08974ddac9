/*
 * A zero-argument function that looks up the btn_more TextView in the fragment's root view.
 */
package com.evveza.meiyingbrowser.view.page.main.hot

import android.widget.TextView
import com.evveza.meiyingbrowser.R

internal class MBtnMoreLambda(private val fragment: HotFragment) :
    () -> TextView {
    override fun invoke(): TextView {
        return fragment.requireView().findViewById(R.id.btn_more)
    }
}
