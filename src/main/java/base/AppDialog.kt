/*
 * A DialogFragment base whose view comes from getLayoutId and whose three hooks run again every
 * time the view is created, unlike BaseFragment, which keeps its first view.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * A dialog on getLayoutId's layout. Once its view exists the hooks run in this order: initWindow
 * (before the window shows), initData, initView.
 */
abstract class AppDialog : DialogFragment() {
    abstract fun getLayoutId(): Int

    open fun initWindow(window: Window?) = Unit

    open fun initData() = Unit

    open fun initView() = Unit

    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * The layout is inflated against the container but not attached to it, because the fragment
     * manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow(dialog?.window)
        initData()
        initView()
    }
}
