/*
 * Holds one view registered for navigation-bar bottom padding, with its activity root, original
 * padding and the action that applies the height.
 */
package com.evveza.meiyingbrowser.ktls

import android.view.View
import java.lang.ref.WeakReference

/**
 * Both references are weak, so entries never keep a closed screen alive and are pruned once either
 * view is collected.
 */
class NavPaddingEntry(
    val hostRef: WeakReference<View>,
    val viewRef: WeakReference<View>,
    val bottomPadding: Int,
    val onNavHeightChangeListener: (View, Int, Int) -> Unit
)
