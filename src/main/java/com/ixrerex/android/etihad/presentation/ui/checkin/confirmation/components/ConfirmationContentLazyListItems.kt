/*
 * Adds the confirmation list's items to a LazyListScope: a header item first, then a services item
 * only when the ancillary data carries service details. The header gets the screen flags, texts,
 * callbacks and the shared expandedState. The services item gets the details plus a flag saying
 * whether any of three services is shown.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.ey.common.state.UiState
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.ServiceItem

/**
 * Content of the confirmation LazyColumn: the header item, followed by the services item
 * when the ancillary response carries service details.
 */
internal fun LazyListScope.ConfirmationContentLazyListItems(
    uiState: UiState<AncillaryResponse>,
    isEnabled: Boolean,
    viewState: ConfirmationViewState,
    isExpanded: Boolean,
    headerText: String,
    subtitle: String,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    expandedState: MutableState<Boolean>,
    onServiceSelected: (ServiceItem?) -> Unit,
    onLoungeSelected: (ServiceItem?) -> Unit,
    onPaymentSelected: (ServiceItem?) -> Unit
) {
    item {
        ConfirmationContentHeaderItem(
            isEnabled = isEnabled,
            viewState = viewState,
            isExpanded = isExpanded,
            headerText = headerText,
            subtitle = subtitle,
            onContinue = onContinue,
            onBack = onBack,
            expandedState = expandedState
        )
    }

    // The early return leaves only the header when uiState has no data or that data has no
    // serviceDetails.
    val serviceDetails = uiState.data?.serviceDetails ?: return
    val anyServiceAvailable = with(serviceDetails) {
        // A null entry counts as not shown. For example, priority null, first-class showService
        // false and business-class showService true gives true.
        listOf(
            priorityAccessDetails,
            firstClassLoungeAccessDetails,
            businessClassLoungeAccessDetails
        ).any { it?.showService == true }
    }

    item {
        ConfirmationContentServicesItems(
            anyServiceAvailable = anyServiceAvailable,
            viewState = viewState,
            serviceDetails = serviceDetails,
            onServiceSelected = onServiceSelected,
            onLoungeSelected = onLoungeSelected,
            onPaymentSelected = onPaymentSelected
        )
    }
}
