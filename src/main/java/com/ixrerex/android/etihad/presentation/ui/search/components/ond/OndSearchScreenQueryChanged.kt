/*
 * Stores each typed query and flags whether it is empty or identical to the current query.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState

internal class OndSearchScreenQueryChanged(
    private val currentQueryState: MutableState<String>,
    private val isQueryEmptyState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(query: String) {
        // With a current query of "AUH", the input "AUH" or "" gives true, and "AU" gives false.
        val queryChanged = query.contentEquals(currentQueryState.value) || query.isEmpty()
        isQueryEmptyState.value = queryChanged
        queryState.value = query
    }
}
