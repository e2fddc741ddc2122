/*
 * Stores every argument for OriginDestinationFields at construction and passes each one on by name
 * when invoked. One object can then draw the fields again with the same values.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond


import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Recomposes [OriginDestinationFields] with the arguments of its previous call. enabled may be
 * null and is passed on as it is.
 */
private class OriginDestinationFieldsContent(
    private val originText: String,
    private val destinationText: String,
    private val originFocusRequester: FocusRequester,
    private val destinationFocusRequester: FocusRequester,
    private val searchViewModel: OnDSearchViewModel,
    private val onOriginChanged: (String) -> Unit,
    private val onDestinationChanged: (String) -> Unit,
    private val onOriginClick: () -> Unit,
    private val onDestinationClick: () -> Unit,
    private val resourceKit: ResourceKit,
    private val enabled: Boolean?
) {
    /**
     * The two texts are plain strings captured once, so a later invoke shows the same text even if
     * the source state has changed. New text needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so same-typed ones, such as the two string callbacks or
        // two click callbacks, cannot be swapped by position.
        OriginDestinationFields(
            originSearchQuery = originText,
            destinationSearchQuery = destinationText,
            originFocusRequester = originFocusRequester,
            destinationFocusRequester = destinationFocusRequester,
            viewModel = searchViewModel,
            onOriginQueryChanged = onOriginChanged,
            onDestinationQueryChanged = onDestinationChanged,
            onOriginFieldClicked = onOriginClick,
            onDestinationFieldClicked = onDestinationClick,
            resourceKit = resourceKit,
            isEnabled = enabled
        )
    }
}
