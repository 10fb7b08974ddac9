/*
 * Paging parameters for list requests, defaulting to page 1 with 10 items.
 */
package com.evveza.meiyingbrowser.model.entity.param

open class BaseListParam(
    var page_size:Int = 10,
    var page:Int = 1
)
