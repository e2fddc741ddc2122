/*
 * Done callback that clears the query text and calls onDone, then opens the date picker through
 * the view model's flag.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

private class OnDoneHandler(
    private val searchViewModel: OnDSearchViewModel,
    private val onDone: () -> Unit,
    private val onTextChange: (String) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        onTextChange("")
        onDone()
        searchViewModel.isDatePickerOpen.value = true
    }
}
