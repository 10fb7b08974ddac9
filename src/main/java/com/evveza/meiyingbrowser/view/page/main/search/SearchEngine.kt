/*
 * Reordering these entries changes which engine a stored index names.
 */
package com.evveza.meiyingbrowser.view.page.main.search

/**
 * The engines by their stored index (LamaiSettings.searchEngine): the order of
 * SearchEngineAdapter's list, which writes that index.
 */
enum class SearchEngine {
    BAIDU, SOGOU, S360, BING, KUAKE, GOOGLE
}
