package com.evveza.meiyingbrowser.model.entity.bean

import android.graphics.Bitmap
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.view.page.main.HomeFragment
import java.io.Serializable
import java.util.UUID

/**
 * The default tag is a random UUID, so each page has its own.
 */
data class FragmentPagerData(
        var isSelected: Boolean = false,
        var title: String = MYApplication.application.getString(R.string.new_pager),
        var icon: Bitmap? = null,
        var screen: Bitmap? = null,
        var fragment: HomeFragment? = null,
    var tag: String = "tag${UUID.randomUUID()}"
) : Serializable
