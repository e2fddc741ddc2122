package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.unit.Dp

import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import ey.material.components.presentation.atom.EyCardKt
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
    private val selectedDestinationState: MutableState<Destination?>
) : Function2<Composer, Int, Unit> {
    /**
     * A new OnDSearchCardContent is built each time, and the card's originText and destinationText
     * states are handed on as its originQuery and destinationQuery.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB == 2 && composer.s()) {
            composer.x()
        } else {
            // A new 12 dp rounded shape is built on every pass.
            val cardShape = RoundedCornerShapeKt.b(Dimens.dp12)
            // The card always fills the full width (fraction 1f). A null cardHeight adds nothing
            // more. Otherwise its dp value goes to SizeKt.h with 0f as the other bound. Because
            // cardHeight.value is read here, changing it runs this block again.
            EyCardKt.EyCard(
                PaddingKt.i(
                    cardHeight.value?.let { height ->
                        SizeKt.h(SizeKt.e(Modifier, 1f), 0f, height.value, 1)
                    } ?: SizeKt.e(Modifier, 1f),
                    Dimens.dp16,
                    Dimens.dp8,
                    Dimens.dp16,
                    Dimens.dp14
                ),
                Dimens.dp8,
                cardShape,
                ColorResources_androidKt.a(composer, R.color.colorWhite),
                null,
                null,
                ComposableLambdaKt.c(
                    -394749779,
                    composer,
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
                    )
                ),
                composer,
                1572864,
                48
            )
        }
    }
}
