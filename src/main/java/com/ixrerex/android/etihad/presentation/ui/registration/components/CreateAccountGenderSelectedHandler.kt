/*
 * Callback that writes each chosen GenderDataObject into the shared MutableState, replacing any
 * earlier choice, so composables that read the state recompose with the new selection.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.MutableState
import com.ey.model.settings.GenderDataObject

internal class CreateAccountGenderSelectedHandler(
    private val genderState: MutableState<GenderDataObject?>,
) : (GenderDataObject) -> Unit {
    override fun invoke(it: GenderDataObject) {
        genderState.value = it
    }
}
