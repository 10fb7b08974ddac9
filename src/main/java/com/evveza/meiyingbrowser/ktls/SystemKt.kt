/*
 * Keeps registered views' bottom padding equal to their original padding plus the navigation-bar
 * height. addNavPadding pads at once when the activity root is attached, records a NavPaddingEntry
 * in one module-level list and installs a shared listener on that root. Each later insets pass
 * runs dispatchInsets, which pads the entries hosted by that root and drops entries whose views
 * were collected. The list is not synchronized and is touched from view callbacks.
 */
package com.evveza.meiyingbrowser.ktls

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference

// 将原有底部padding与导航栏高度相加后设置到view上
private val actionPaddingNavigation: (View, Int, Int) -> Unit = { view, originalPadding, addedHeight ->
    view.setPadding(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        originalPadding + addedHeight
    )
}

private val entries = mutableListOf<NavPaddingEntry>()

/**
 * One listener instance serves all roots; dispatchInsets tells them apart by comparing each
 * entry's host with the view it receives.
 */
private val insetsListener = View.OnApplyWindowInsetsListener { view, insets ->
    dispatchInsets(view, insets)
}

/**
 * Estimates the bar as real display height minus usable height, e.g. 2400 minus 2272 gives 128.
 * The result is 0 when they are equal or when any exception is thrown.
 */
fun getNavBarHeight(context: Context): Int {
    var navBarHeight = 0
    try {
        val windowManager =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)  // 获得屏幕实际可用高度
        val usableHeight = displayMetrics.heightPixels
        windowManager.defaultDisplay.getRealMetrics(displayMetrics) // 获得包含导航栏的高度
        val realHeight = displayMetrics.heightPixels
        if (realHeight > usableHeight) {
            navBarHeight = realHeight - usableHeight  // 导航栏高度就是两者之差
        }
    } catch (ignored: Exception) {

    }
    return navBarHeight
}

fun getNavBarInset(view: View): Int {
    // Root insets are null until the view is attached, and then the display-metrics estimate is
    // used instead.
    val windowInsets = ViewCompat.getRootWindowInsets(view)
    val navInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())
    var inset = 0
    if (navInsets != null) {
        inset = navInsets.bottom
    } else {
        inset = getNavBarHeight(view.context)
    }
    return inset
}

/**
 * Takes the view's context, or one ContextWrapper level below it, as the Activity; otherwise the
 * view's own root is used.
 */
fun findActivityRootView(view: View): View {
    return (view.context as? Activity ?: (view.context as? ContextWrapper)?.baseContext as? Activity)
        ?.findViewById<View>(android.R.id.content)?.rootView ?: view.rootView
}

/**
 * Padding is rebuilt from each entry's stored original value, so repeated dispatches don't stack.
 * The root view then applies the insets itself, as it would without this listener.
 */
fun dispatchInsets(v: View, insets: WindowInsets): WindowInsets {
    val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
    val bottom = compatInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    val iterator = entries.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        val host = entry.hostRef.get()
        val target = entry.viewRef.get()

        // An entry with a collected view is removed for good, so the list does not grow with
        // closed screens.
        if (host == null || target == null) {
            iterator.remove()
            continue
        }

        // Entries under other roots are left as they are on this pass.
        if (host == v) {
            // Example: a stored 16 and a bottom of 48 give 64, and a later bottom of 0 gives 16
            // again.
            entry.onNavHeightChangeListener.invoke(target, entry.bottomPadding, bottom)
        }
    }
    return v.onApplyWindowInsets(insets)
}

fun addNavPadding(view: View) {
    // This value becomes the fixed base for every later dispatch, so each view should be
    // registered only once, before it has been padded.
    val navBarPadding = view.paddingBottom  // 原有底部padding值
    val rootView = findActivityRootView(view)
    // A root that is not attached gets padding only from its first insets dispatch after
    // attaching.
    if (rootView.isAttachedToWindow) {
        val bottom = getNavBarInset(rootView)  // 立即获取并设置导航栏高度
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            navBarPadding + bottom  // 合并原有padding和导航栏高度
        )
    }

    val host = WeakReference(rootView)
    val target = WeakReference(view)
    entries.add(NavPaddingEntry(host, target, navBarPadding, actionPaddingNavigation))

    // This replaces any other OnApplyWindowInsetsListener on that root, and repeated calls set the
    // same shared listener again.
    rootView.setOnApplyWindowInsetsListener(insetsListener)  // 注册到顶层rootView
}
