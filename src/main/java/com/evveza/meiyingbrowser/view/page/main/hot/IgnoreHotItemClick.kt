/*
 * Default HotFragment click handler: it receives the tapped entry and ignores it.
 */
package com.evveza.meiyingbrowser.view.page.main.hot

import com.evveza.meiyingbrowser.model.entity.response.HotData

/**
 * Holds no state, so one shared object serves every caller.
 */
internal object IgnoreHotItemClick : (HotData) -> Unit {
    override fun invoke(data: HotData) {
    }
}
