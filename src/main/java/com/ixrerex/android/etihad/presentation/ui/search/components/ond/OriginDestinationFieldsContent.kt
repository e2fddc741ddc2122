package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.focus.FocusRequester

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Recomposes [OriginDestinationFields] with the arguments of its previous call.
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
    private val enabled: Boolean?,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The int passed in here is ignored, and every stored argument is reused unchanged. Only the
     * first flag set gets its lowest bit forced on. The second set goes through
     * RecomposeScopeImplKt.a as stored. enabled may be null and is passed on as it is.
     */
    override fun invoke(composer: Composer, int: Int) {
        OriginDestinationFields(
            originText = originText,
            destinationText = destinationText,
            originFocusRequester = originFocusRequester,
            destinationFocusRequester = destinationFocusRequester,
            searchViewModel = searchViewModel,
            onOriginTextChange = onOriginChanged,
            onDestinationTextChange = onDestinationChanged,
            onOriginClick = onOriginClick,
            onDestinationClick = onDestinationClick,
            resourceKit = resourceKit,
            enabled = enabled,
            composer = composer,
            changed = RecomposeScopeImplKt.a(changedFlags or 1),
            changed1 = RecomposeScopeImplKt.a(changedFlags2)
        )
    }
}
