/*
 * Query-change callback that copies each new query into both queryState and textState and sets
 * expandedState to true, even when the query is empty.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState

private class QueryUpdateHandler(
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val textState: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(updatedQuery: String) {
        queryState.value = updatedQuery
        expandedState.value = true
        textState.value = updatedQuery
    }
}
