/*
 * Dismiss callback that clears the query text, unsets the destination airport in the view model,
 * then calls onDismiss, in that order.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

private class OnDismissHandler(
    private val searchViewModel: OnDSearchViewModel,
    private val onDismiss: () -> Unit,
    private val onTextChange: (String) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        onTextChange("")
        searchViewModel.setDestinationAirport(null)
        onDismiss()
    }
}
