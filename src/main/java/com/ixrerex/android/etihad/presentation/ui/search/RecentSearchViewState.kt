package com.ixrerex.android.etihad.presentation.ui.search

/**
 * Holds the recent searches to show and whether the recent-search section is enabled.
 */
data class RecentSearchViewState(
    val recentSearchList: List<RecentSearchModel>,
    val enableRecentSearch: Boolean
)
