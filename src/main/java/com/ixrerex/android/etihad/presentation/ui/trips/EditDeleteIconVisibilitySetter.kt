package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

/**
 * A subclass of [Function1] used to wrap a lambda expression or function reference in a class.
 */
internal class EditDeleteIconVisibilitySetter(
    private val state: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    /**
     * Writes the new flag into the shared state, so composables reading it recompose.
     */
    override fun invoke(
        value: Boolean,
    ) {
        state.value = value
    }
}
