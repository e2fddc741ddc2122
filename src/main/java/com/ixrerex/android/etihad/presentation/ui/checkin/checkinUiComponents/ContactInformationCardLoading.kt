/*
 * Turns the resource state of the traveller list into a loading flag that the caller can observe.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

import com.ey.model.api.Resource
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInformationState

internal class ContactInformationCardLoading(
    private val state: ContactInformationState,
    private val isLoading: MutableState<Boolean?>,
) {
    suspend operator fun invoke() {
        // Loading sets the flag to true, and Success or Error set it to false. Reset and Complete
        // leave it unchanged, so a null flag stays null until the list loads or ends.
        when (state.travellerList) {
            is Resource.Loading -> isLoading.value = true
            is Resource.Success -> isLoading.value = false
            is Resource.Reset -> {}
            is Resource.Error -> isLoading.value = false
            is Resource.Complete -> Unit
        }
    }
}
