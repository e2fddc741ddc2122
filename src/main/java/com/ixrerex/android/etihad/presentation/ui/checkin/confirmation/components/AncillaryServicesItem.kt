/*
 * Renders the extras part of the check-in confirmation list: an optional retry heading, then up to
 * three ancillary offer cards. The cards always appear in this order: priority access, first-class
 * lounge, business-class lounge. A card is drawn only when its service details report showService
 * as true. Each click is wrapped in a small callable class that passes that service's details to
 * the matching constructor callback. The card labels and the image URL template both come from the
 * shared ConfirmationViewState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ey.model.feature.ancillary.ServiceDetails
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.AncillaryCard
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

/**
 * The three callbacks get the ServiceItem behind the tapped card, read from details when the click
 * happens.
 */
class AncillaryServicesItem(
    private val isRetry: Boolean,
    private val state: ConfirmationViewState,
    private val details: ServiceDetails,
    private val onPriorityAccess: (ServiceItem?) -> Unit,
    private val onFirstClassLounge: (ServiceItem?) -> Unit,
    private val onBusinessClassLounge: (ServiceItem?) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        // One modifier with 8dp vertical padding is shared by all three cards, so their spacing
        // stays the same.
        val modifier = Modifier.padding(vertical = Dimens.dp8)
        // The heading is drawn only on the retry path. A missing "extras" label gives an empty
        // heading instead of an error.
        if (isRetry) {
            FormText(
                modifier = Modifier
                    .padding(start = Dimens.dp16)
                    .fillMaxWidth()
                    .testTag("RetrySectionTitle"),
                text = TextType.PlainText(state.texts["extras"] ?: ""),
                color = colorResource(R.color.secondaryLight),
                textAlign = TextAlign.Start,
                fontSize = Dimens.sp16,
            )
        }
        // When the details object is null, the safe call gives null, and null == true is false, so
        // a missing service is skipped just like a hidden one.
        if (details.priorityAccessDetails?.showService == true) {
            // In the image URL, every "{0}" in the template is replaced by the file name, so
            // "base/{0}" becomes "base/priority-access.jpg". A template with no "{0}" is used
            // unchanged.
            AncillaryCard(
                modifier = modifier,
                labels = state.texts,
                title = state.texts["priority_access"] ?: "",
                imageUrl = state.imageUrl.replace("{0}", "priority-access.jpg"),
                serviceItem = details.priorityAccessDetails,
                onClick = PriorityAccessClick(onPriorityAccess, details)
            )
        }
        if (details.firstClassLoungeAccessDetails?.showService == true) {
            AncillaryCard(
                modifier = modifier,
                labels = state.texts,
                title = state.texts["first_class_lounge"] ?: "",
                imageUrl = state.imageUrl.replace("{0}", "first-class-lounge.jpg"),
                serviceItem = details.firstClassLoungeAccessDetails,
                onClick = FirstClassLoungeClick(onFirstClassLounge, details)
            )
        }
        if (details.businessClassLoungeAccessDetails?.showService == true) {
            AncillaryCard(
                modifier = modifier,
                labels = state.texts,
                title = state.texts["lounge_access"] ?: "",
                imageUrl = state.imageUrl.replace("{0}", "business-class-lounge.jpg"),
                serviceItem = details.businessClassLoungeAccessDetails,
                onClick = BusinessClassLoungeClick(onBusinessClassLounge, details)
            )
        }
    }
}
