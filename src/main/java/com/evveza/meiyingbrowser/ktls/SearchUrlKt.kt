/*
 * Builds a search URL by appending the percent-encoded query to the prefix of the engine whose
 * ordinal is stored in LamaiSettings.searchEngine.
 */
package com.evveza.meiyingbrowser.ktls

import android.net.Uri
import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.view.page.main.search.SearchEngine

fun buildSearchUrl(query: String): String {
    return when (LamaiSettings.searchEngine) {
        SearchEngine.BAIDU.ordinal -> "https://www.baidu.com/s?wd="
        SearchEngine.S360.ordinal -> "https://www.so.com/s?q="
        SearchEngine.SOGOU.ordinal -> "https://www.sogou.com/web?query="
        SearchEngine.BING.ordinal -> "https://www.bing.com/search?q="
        SearchEngine.KUAKE.ordinal -> "https://quark.sm.cn/s?q="
        SearchEngine.GOOGLE.ordinal -> "https://www.google.com/search?q="
        else -> "https://www.baidu.com/s?wd="
    } + Uri.encode(query)
}
