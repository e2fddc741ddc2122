/*
 * Bundles the state, data and callbacks the create-account form needs into one object whose
 * composable invoke renders CreateAccountScreen with them. Nothing is transformed on the way:
 * values and callbacks pass straight through, so the caller owns formState, request,
 * submitResource and their updates, and this class only fixes which values reach the screen. All
 * fields are read-only, so a new instance is needed to change any value.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ey.model.api.Resource
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.model.settings.GenderDataObject
import com.ey.resources.ResourceKit

private class CreateAccountScreenContent(
    private val formState: MutableState<String>,
    private val request: CreateAccountDataRequest,
    private val genders: List<GenderDataObject>,
    private val onFieldChanged: (String, String) -> Unit,
    private val onSelectionChanged: (String, String) -> Unit,
    private val onOptionSelected: (String, String) -> Unit,
    private val labels: Map<String, String>,
    private val onBackClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val onGenderSelected: (GenderDataObject) -> Unit,
    private val onDismiss: () -> Unit,
    private val onDateSelected: (String) -> Unit,
    private val submitResource: Resource<*>,
    private val onSubmit: (String, String) -> Unit,
    private val resourceKit: ResourceKit,
    private val isLoading: Boolean,
    private val onErrorShown: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CreateAccountScreen(
            formState = formState,
            request = request,
            genders = genders,
            onFieldChanged = { field: String, value: String -> onFieldChanged(field, value) },
            onSelectionChanged = { field: String, value: String -> onSelectionChanged(field, value) },
            onOptionSelected = { field: String, value: String -> onOptionSelected(field, value) },
            labels = labels,
            onBackClick = onBackClick,
            onNextClick = onNextClick,
            onGenderSelected = onGenderSelected,
            onDismiss = onDismiss,
            onDateSelected = onDateSelected,
            submitResource = submitResource,
            onSubmit = onSubmit,
            resourceKit = resourceKit,
            isLoading = isLoading,
            onErrorShown = onErrorShown,
        )
    }
}
