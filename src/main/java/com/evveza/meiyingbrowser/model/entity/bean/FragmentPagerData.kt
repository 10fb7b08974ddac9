package com.evveza.meiyingbrowser.model.entity.bean

import android.graphics.Bitmap
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.view.page.main.HomeFragment
import java.io.Serializable

/**
 * The default tag comes from the current time in milliseconds, so two pages made in the same
 * millisecond share a tag.
 */
data class FragmentPagerData(
        var isSelected: Boolean = false,
        var title: String = MYApplication.application.getString(2131755238) ,
        var icon: Bitmap? = null,
        var screen: Bitmap? = null,
        var fragment: HomeFragment? = null,
    var tag: String = "tag${System.currentTimeMillis()}"
) : Serializable
