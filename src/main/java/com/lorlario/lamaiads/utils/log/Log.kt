/*
 * Logging helpers whose bodies are empty, except the two-argument logee, which prints tag and msg
 * joined through LogHelper.
 */
package com.lorlario.lamaiads.utils.log

import logging.LogHelper

internal inline fun logi(msg:Any) {
}


internal inline fun logd(msg:Any) {
}

internal inline fun logee( msg:Any) {

}
internal inline fun logee(tag:String,msg:String) {
    LogHelper.print(tag+msg)
}

internal inline fun logJson(tag:String) {

}
