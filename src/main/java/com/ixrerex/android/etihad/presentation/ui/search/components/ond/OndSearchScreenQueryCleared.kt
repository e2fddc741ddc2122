/*
 * Stores each new query string in queryState, updating clearedState first.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState

internal class OndSearchScreenQueryCleared(
    private val currentQueryState: MutableState<String>,
    private val clearedState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(query: String) {
        val queryChanged = query.contentEquals(currentQueryState.value) || query.isEmpty()
        clearedState.value = queryChanged
        clearedState.value = false
        // The query is stored whatever it contains, including an empty string.
        queryState.value = query
    }
}
