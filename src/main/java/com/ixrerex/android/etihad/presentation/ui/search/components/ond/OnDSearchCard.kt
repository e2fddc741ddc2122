package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens

/**
 * Origin/destination card.
 *
 * @param cardHeight Optional size constraint applied to the card; none when null.
 * @param originFocusRequester Focus requester for the origin field.
 * @param destinationFocusRequester Focus requester for the destination field.
 * @param searchViewModel Search state source.
 * @param resourceKit Localized resources.
 * @param originText Current origin text.
 * @param destinationText Current destination text.
 * @param originSuggestionQuery Origin search query.
 * @param isOriginFocused Marks whether origin is currently being edited.
 * @param destinationSuggestionQuery Destination search query.
 * @param isDestinationFocused Marks whether destination is currently being edited.
 * @param selectedDestinationState Selected destination state.
 */
private class OnDSearchCard(
    private val cardHeight: MutableState<Dp?>,
    private val originFocusRequester: FocusRequester,
    private val destinationFocusRequester: FocusRequester,
    private val searchViewModel: OnDSearchViewModel,
    private val resourceKit: ResourceKit,
    private val originText: MutableState<String>,
    private val destinationText: MutableState<String>,
    private val originSuggestionQuery: MutableState<String>,
    private val isOriginFocused: MutableState<Boolean>,
    private val destinationSuggestionQuery: MutableState<String>,
    private val isDestinationFocused: MutableState<Boolean>,
    private val selectedDestinationState: MutableState<Boolean>
) {
    /**
     * A new OnDSearchCardContent is built each time, and the card's originText and destinationText
     * states are handed on as its originQuery and destinationQuery.
     */
    @Composable
    operator fun invoke() {
        // The card always fills the full width. A null cardHeight adds nothing more; otherwise
        // it caps the height. Because cardHeight.value is read here, changing it recomposes.
        val sizeModifier = cardHeight.value?.let { height ->
            Modifier.fillMaxWidth(1f).heightIn(0.dp, height)
        } ?: Modifier.fillMaxWidth(1f)
        EyCard(
            modifier = sizeModifier.padding(
                start = Dimens.dp16,
                top = Dimens.dp8,
                end = Dimens.dp16,
                bottom = Dimens.dp14
            ),
            elevation = Dimens.dp8,
            shape = RoundedCornerShape(Dimens.dp12),
            backgroundColor = colorResource(R.color.colorWhite),
        ) {
            OnDSearchCardContent(
                originFocusRequester = originFocusRequester,
                destinationFocusRequester = destinationFocusRequester,
                searchViewModel = searchViewModel,
                resourceKit = resourceKit,
                originQuery = originText,
                destinationQuery = destinationText,
                originSuggestionQuery = originSuggestionQuery,
                isOriginFocused = isOriginFocused,
                destinationSuggestionQuery = destinationSuggestionQuery,
                isDestinationFocused = isDestinationFocused,
                selectedDestinationState = selectedDestinationState
            ).invoke()
        }
    }
}
