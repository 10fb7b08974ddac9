/*
 * A zero-argument function that finds the recycler_view RecyclerView in the HotFragment's root
 * view each time it is invoked.
 */
package com.evveza.meiyingbrowser.view.page.main.hot

import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R

internal class MRecyclerViewLambda(private val fragment: HotFragment) :
    () -> RecyclerView {
    override fun invoke(): RecyclerView {
        return fragment.requireView().findViewById(R.id.recycler_view)
    }
}
