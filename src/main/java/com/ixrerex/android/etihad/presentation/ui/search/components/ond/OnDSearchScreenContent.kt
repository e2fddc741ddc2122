package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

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
    private val items: List<*>,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed value passed in is ignored. The stored flags get their lowest bit set before
     * they go through RecomposeScopeImplKt.a.
     */
    override fun invoke(composer: Composer, changed: Int) {
        OndSearchScreen(
            resourceKit,
            label,
            searchViewModel,
            onSelected,
            items,
            composer,
            RecomposeScopeImplKt.a(changedFlags or 1)
        )
    }
}
