/*
 * Holds every argument for the origin search list and forwards them, in order, to
 * DisplayOriginSearchList when invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class OriginSearchListContent(
    private val query: String,
    private val airports: List<Airport>,
    private val viewModel: OnDSearchViewModel,
    private val onSelected: (Airport?, Destination?) -> Unit,
    private val focusRequester: FocusRequester,
    private val kit: ResourceKit,
    private val enabled: Boolean,
    private val onLabelSelected: (String) -> Unit,
    private val expanded: Boolean
) {
    /**
     * This must be called from composition; because the fields cannot change, a new query, new
     * airports or a new expanded state need a new instance rather than changes to this one.
     */
    @Composable
    operator fun invoke() {
        DisplayOriginSearchList(
            query,
            airports,
            viewModel,
            onSelected,
            focusRequester,
            kit,
            enabled,
            onLabelSelected,
            expanded
        )
    }
}
