package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.e

import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Origin/destination field content used inside [OnDSearchCard].
 */
private class OnDSearchCardContent(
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
    private val selectedDestinationState: MutableState<Destination?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB == 2 && composer.s()) {
            composer.x()
        } else {
            // Both query values are read here, so a change to either state runs this content
            // again.
            val originText = originQuery.value
            val destinationText = destinationQuery.value
            // Both text change handlers are remembered across recompositions
            composer.M(1512726350)
            var onOriginTextChange = composer.f()
            // The origin handler is built only when the stored slot is still Composer.Empty. Later
            // passes reuse it, so it keeps the three states it captured first even if different
            // states are passed in.
            if (onOriginTextChange == Composer.Empty) {
                onOriginTextChange = OriginQueryChanged(originSuggestionQuery, isOriginFocused, originQuery)
                composer.F(onOriginTextChange)
            }
            var onDestinationTextChange = e.p(composer, 1512741583)
            // The same first-pass-only rule applies here, with the two destination states and
            // destinationQuery.
            if (onDestinationTextChange == Composer.Empty) {
                onDestinationTextChange = DestinationQueryCleared(destinationSuggestionQuery, isDestinationFocused, destinationQuery)
                composer.F(onDestinationTextChange)
            }
            composer.E()
            // The two click handlers are new on every pass, unlike the stored text handlers. The
            // fields are enabled only while isOriginFocused is true.
            OriginDestinationFields(
                originText = originText,
                destinationText = destinationText,
                originFocusRequester = originFocusRequester,
                destinationFocusRequester = destinationFocusRequester,
                searchViewModel = searchViewModel,
                onOriginTextChange = onOriginTextChange as (String) -> Unit,
                onDestinationTextChange = onDestinationTextChange as (String) -> Unit,
                onOriginClick = DestinationDropdownOpener(searchViewModel, originQuery, destinationQuery, selectedDestinationState, isOriginFocused),
                onDestinationClick = DestinationDropdownCloser(searchViewModel, selectedDestinationState, originQuery, destinationQuery),
                resourceKit = resourceKit,
                enabled = isOriginFocused.value,
                composer = composer,
                changed = 1075547520,
                changed1 = 0
            )
        }
    }
}
