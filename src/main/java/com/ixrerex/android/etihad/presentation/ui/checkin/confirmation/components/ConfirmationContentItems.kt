package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ey.model.feature.ancillary.ServiceDetails
import com.ey.model.feature.ancillary.ServiceItem

/**
 * Header item of the confirmation list: the result column of [PersonalInformationColumn] (icon,
 * title, description, boarding pass button, retry or payment summary, payment failure dialog).
 */
@Composable
internal fun LazyItemScope.ConfirmationContentHeaderItem(
    isEnabled: Boolean,
    viewState: ConfirmationViewState,
    isExpanded: Boolean,
    headerText: String,
    subtitle: String,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    expandedState: MutableState<Boolean>
) {
    with(
        PersonalInformationColumn(
            isEnabled, viewState, isExpanded, headerText, subtitle, onContinue, onBack, expandedState
        )
    ) { this@ConfirmationContentHeaderItem.invoke() }
}

/**
 * Extras item of the confirmation list: the priority access and lounge cards of
 * [AncillaryServicesItem].
 */
@Composable
internal fun LazyItemScope.ConfirmationContentServicesItems(
    anyServiceAvailable: Boolean,
    viewState: ConfirmationViewState,
    serviceDetails: ServiceDetails,
    onServiceSelected: (ServiceItem?) -> Unit,
    onLoungeSelected: (ServiceItem?) -> Unit,
    onPaymentSelected: (ServiceItem?) -> Unit
) {
    with(
        AncillaryServicesItem(
            anyServiceAvailable, viewState, serviceDetails, onServiceSelected, onLoungeSelected, onPaymentSelected
        )
    ) { this@ConfirmationContentServicesItems.invoke() }
}
