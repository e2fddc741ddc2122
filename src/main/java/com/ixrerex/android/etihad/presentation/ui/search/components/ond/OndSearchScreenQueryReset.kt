package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * When the date picker is open, reset the query if no destination exists for this origin,
 * then mark the date picker as closed.
 */
internal class OndSearchScreenQueryReset(
    private val viewModel: OnDSearchViewModel,
    private val resourceKit: ResourceKit,
    private val queryState: MutableState<String>,
) : suspend () -> Unit {

    /**
     * Does nothing unless the date picker is flagged open. The query is kept only when a
     * destination exists, then the flag is cleared so this acts once per opening.
     */
    override suspend fun invoke() {
        if (viewModel.isDatePickerOpen.value) {
            val isDestinationSelected = isDestinationExistsForThisOrigin(resourceKit, viewModel)
            if (!isDestinationSelected) {
                queryState.value = ""
            }
            viewModel.isDatePickerOpen.value = false
        }
    }
}
