/*
 * Bundles every argument the destination search list needs and, when invoked, passes them
 * unchanged and in order to DisplayDestinationSearchList.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.Composable
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class DestinationSearchListContent(
    private val query: String,
    private val airports: List<Destination>,
    private val viewModel: OnDSearchViewModel,
    private val kit: ResourceKit,
    private val onSelected: (Airport?, Destination?) -> Unit,
    private val flag: Boolean,
    private val selectedList: List<Destination>,
    private val otherList: List<Destination>
) {
    /**
     * Because invoke is composable, it can run only inside composition; the fields are fixed at
     * construction, so showing a new query or new lists means building a new instance.
     */
    @Composable
    operator fun invoke() {
        DisplayDestinationSearchList(
            query,
            airports,
            viewModel,
            kit,
            onSelected,
            flag,
            selectedList,
            otherList
        )
    }
}
