/*
 * Pairs a status code from the companion constants with an optional extra payload and a needToast
 * flag, which defaults to true but may also be null. Codes are plain Ints, so any value can be
 * passed.
 */
package com.evveza.meiyingbrowser.model.entity.local

data class StatusBack(
    var status:Int,
    var extra:Any? = null,
    var needToast :Boolean? = true
) {
    companion object {
        const val SUCCESS_REGISTER = 1
        const val GET_CODE_ERROR = 2
        const val LOGIN_SUCCESS = 3
        const val LOGIN_ERROR = 4
        const val CANCEL_USER_SUCCESS = 5
        const val CANCEL_USER_ERROR = 6
        const val ALIPAY_ERROR = 7
        const val WECHAT_ERROR = 8
        const val GET_PRODUCT_ERROR = 9
        const val GET_OCR_IMAGE_ERROR = 10
        const val GET_USER_DETAIL_SUCCESS = 11
        const val COMMON_ERROR = 0
        const val EXPIRED_LOGIN = 200011
    }
}
