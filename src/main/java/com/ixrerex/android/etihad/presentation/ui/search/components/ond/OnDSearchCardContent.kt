/*
 * Builds the origin and destination fields of the search card from shared state holders. On each
 * composition it reads the current origin and destination text and passes them down as plain
 * strings. The text-change and click callbacks receive the state holders themselves, so edits go
 * back into the same states this class reads. The origin focus flag also decides whether the
 * fields are enabled.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Origin/destination field content used inside [OnDSearchCard].
 */
internal class OnDSearchCardContent(
    private val originFocusRequester: FocusRequester,
    private val destinationFocusRequester: FocusRequester,
    private val searchViewModel: OnDSearchViewModel,
    private val resourceKit: ResourceKit,
    private val originQuery: MutableState<String>,
    private val destinationQuery: MutableState<String>,
    private val originSuggestionQuery: MutableState<String>,
    private val isOriginFocused: MutableState<Boolean>,
    private val destinationSuggestionQuery: MutableState<String>,
    private val isDestinationFocused: MutableState<Boolean>,
    private val selectedDestinationState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading .value here subscribes this composable, so a change to either text recomposes it
        // with the new strings.
        val originText = originQuery.value
        val destinationText = destinationQuery.value
        // Both text change handlers are remembered across recompositions, so they keep the states
        // they captured first even if different states are passed in.
        val onOriginTextChange = remember {
            OndSearchScreenQueryChanged(originSuggestionQuery, isOriginFocused, originQuery)
        }
        val onDestinationTextChange = remember {
            OndSearchScreenQueryCleared(destinationSuggestionQuery, isDestinationFocused, destinationQuery)
        }
        // The two click handlers are built again on every recomposition, unlike the remembered
        // text-change handlers. They therefore use the view model and states this instance
        // currently holds.
        OriginDestinationFields(
            originSearchQuery = originText,
            destinationSearchQuery = destinationText,
            originFocusRequester = originFocusRequester,
            destinationFocusRequester = destinationFocusRequester,
            viewModel = searchViewModel,
            onOriginQueryChanged = onOriginTextChange,
            onDestinationQueryChanged = onDestinationTextChange,
            onOriginFieldClicked = OndSearchScreenRestoreText(searchViewModel, originQuery, destinationQuery, selectedDestinationState, isOriginFocused),
            onDestinationFieldClicked = OndSearchScreenResetText(searchViewModel, selectedDestinationState, originQuery, destinationQuery),
            resourceKit = resourceKit,
            isEnabled = isOriginFocused.value
        )
    }
}
