/*
 * Holds recent searches and a flag for showing them, as one immutable value.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import com.ey.model.feature.search.SearchData

data class RecentSearchViewState(
    val recentSearchList: List<SearchData>,
    val enableRecentSearch: Boolean
)
