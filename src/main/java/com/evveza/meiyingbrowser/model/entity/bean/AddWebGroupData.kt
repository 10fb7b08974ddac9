/*
 * Groups AddWebData rows under one fixed title, while the list itself can be reassigned.
 */
package com.evveza.meiyingbrowser.model.entity.bean

data class AddWebGroupData(
    val title:String,
    var list:List<AddWebData>,
)
