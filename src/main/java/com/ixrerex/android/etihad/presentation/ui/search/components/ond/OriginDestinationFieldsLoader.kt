package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState

import com.ey.resources.ResourceKit

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the localized origin and destination labels into [state],
 * using an empty label where none is found.
 */
private class OriginDestinationFieldsLoader(
    private val resourceKit: ResourceKit,
    private val state: MutableState<Map<String, String>?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The map keys differ from the label keys: "flying_to" reads "text_to". A missing label
     * becomes "", so no value is ever null. Each call replaces the whole map.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.value = mapOf(
            "flying_to" to (resourceKit.getLabel("text_to") ?: ""),
            "flying_from" to (resourceKit.getLabel("text_from") ?: "")
        )
    }
}
