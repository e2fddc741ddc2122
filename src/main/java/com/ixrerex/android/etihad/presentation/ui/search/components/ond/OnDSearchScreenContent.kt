/*
 * Keeps the five arguments for OndSearchScreen as fields and forwards them when invoked, so the
 * screen can be drawn from one stored object.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond


import androidx.compose.runtime.Composable
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Recomposes [OndSearchScreen] with the arguments of its previous call.
 */
private class OnDSearchScreenContent(
    private val resourceKit: ResourceKit,
    private val label: String,
    private val searchViewModel: OnDSearchViewModel,
    private val onSelected: (Airport?, Destination?) -> Unit,
    private val items: List<Airport>?
) {
    @Composable
    operator fun invoke() {
        // These arguments are positional, so their order must match the parameter order of
        // OndSearchScreen.
        OndSearchScreen(
            resourceKit,
            label,
            searchViewModel,
            onSelected,
            items
        )
    }
}
