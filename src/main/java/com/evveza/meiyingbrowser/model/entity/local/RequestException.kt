/*
 * Carries a request code, one of the companion constants, plus an optional extra payload.
 */
package com.evveza.meiyingbrowser.model.entity.local

data class RequestException(
    var requestCode:Int,
    var extra:Any? = null
) {
    companion object {

        const val REQUEST_SEARCH_CONTENT = 1
        const val REQUEST_SEARCH_USER = 2
        const val REQUEST_FOLLOW_USER = 3

    }
}
