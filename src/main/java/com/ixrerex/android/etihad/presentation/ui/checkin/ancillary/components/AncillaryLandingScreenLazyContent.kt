/*
 * Builds the lazy list rows of the ancillary landing screen from the loaded response. The class is
 * a function of LazyListScope, so an instance can be passed where list content is expected. Each
 * call checks three service entries in a fixed order: priority access, first class lounge, then
 * business class lounge. It adds one AncillaryCard row for each entry whose showService is true,
 * and a click passes that entry's ServiceItem to its matching callback. As it goes, it writes each
 * shown entry's currency into the shared currencyState, so the last shown entry sets the final
 * value.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.ey.common.state.UiState
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.AncillaryCard
import ey.material.components.ui.theme.Dimens

internal class AncillaryLandingScreenLazyContent(
    private val uiState: UiState<AncillaryResponse>,
    private val currencyState: MutableState<String>,
    private val imageTemplate: String,
    private val translations: Map<String, String>?,
    private val onPriorityAccessClick: (ServiceItem?) -> Unit,
    private val onFirstClassLoungeClick: (ServiceItem?) -> Unit,
    private val onBusinessClassLoungeClick: (ServiceItem?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // When data or serviceDetails is null, no rows are added and currencyState is left
        // untouched.
        val serviceDetails = uiState.data?.serviceDetails
        if (serviceDetails != null) {
            // A null showService counts as hidden because of the comparison with true.
            if (serviceDetails.priorityAccessDetails?.showService == true) {
                // A missing currency writes an empty string over any earlier value. For example,
                // priority access in AED followed by a shown business lounge with no currency
                // leaves "".
                currencyState.value = serviceDetails.priorityAccessDetails?.currency ?: ""
                lazyListScope.item {
                    // A missing translations map or key gives a blank title. Every "{0}" in
                    // imageTemplate is replaced with the card's image file name, and a template
                    // without "{0}" is used as it is.
                    AncillaryCard(
                        modifier = Modifier.padding(
                            horizontal = Dimens.dp16,
                            vertical = Dimens.dp8
                        ),
                        labels = translations,
                        title = translations?.get("priority_access") ?: "",
                        imageUrl = imageTemplate.replace("{0}", "priority-access.jpg"),
                        serviceItem = serviceDetails.priorityAccessDetails,
                        onClick = {
                            onPriorityAccessClick.invoke(
                                serviceDetails.priorityAccessDetails
                            )
                        }
                    )
                }
            }
            // The three checks are independent, so any combination of the cards can appear,
            // including none.
            if (serviceDetails.firstClassLoungeAccessDetails?.showService == true) {
                currencyState.value = serviceDetails.firstClassLoungeAccessDetails?.currency ?: ""
                lazyListScope.item {
                    AncillaryCard(
                        modifier = Modifier.padding(
                            horizontal = Dimens.dp16,
                            vertical = Dimens.dp8
                        ),
                        labels = translations,
                        title = translations?.get("first_class_lounge") ?: "",
                        imageUrl = imageTemplate.replace("{0}", "first-class-lounge.jpg"),
                        serviceItem = serviceDetails.firstClassLoungeAccessDetails,
                        onClick = {
                            onFirstClassLoungeClick.invoke(
                                serviceDetails.firstClassLoungeAccessDetails
                            )
                        }
                    )
                }
            }
            if (serviceDetails.businessClassLoungeAccessDetails?.showService == true) {
                currencyState.value = serviceDetails.businessClassLoungeAccessDetails?.currency ?: ""
                lazyListScope.item {
                    // The business class card takes its title from the "lounge_access" key.
                    AncillaryCard(
                        modifier = Modifier.padding(
                            horizontal = Dimens.dp16,
                            vertical = Dimens.dp8
                        ),
                        labels = translations,
                        title = translations?.get("lounge_access") ?: "",
                        imageUrl = imageTemplate.replace("{0}", "business-class-lounge.jpg"),
                        serviceItem = serviceDetails.businessClassLoungeAccessDetails,
                        onClick = {
                            onBusinessClassLoungeClick.invoke(
                                serviceDetails.businessClassLoungeAccessDetails
                            )
                        }
                    )
                }
            }
        }
    }
}
