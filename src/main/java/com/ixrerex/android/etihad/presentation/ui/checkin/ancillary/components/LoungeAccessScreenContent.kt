/*
 * Holds every argument of the lounge access screen and, when invoked during composition, hands
 * them all unchanged to LoungeAccessScreen, so the screen can be passed around as one object. The
 * class keeps no state of its own and alters no value; each callback runs the caller's code.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ey.common.constants.AncillaryType
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.ServiceItem

/**
 * All arguments are fixed at construction, so new resources or travelers need a new instance;
 * nullable resources are forwarded as null.
 */
class LoungeAccessScreenContent(
    private val title: String,
    private val extras: Map<String, String>,
    private val navController: NavController,
    private val service: ServiceItem,
    private val type: AncillaryType,
    private val travelers: List<*>,
    private val onTravelerSelected: (String, Boolean) -> Unit,
    private val servicesResource: Resource<*>?,
    private val onServiceChange: (ServiceItem, Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val onContinue: () -> Unit,
    private val pricingResource: Resource<*>?,
    private val onRetry: () -> Unit,
    private val checkInResource: Resource<*>?,
    private val onClick: () -> Unit,
    private val onValueChange: (Any?) -> Unit,
) {
    /**
     * Must run inside a composable context; it emits exactly what LoungeAccessScreen draws for
     * these fields.
     */
    @Composable
    operator fun invoke() {
        LoungeAccessScreen(
            title = title,
            extras = extras,
            navController = navController,
            service = service,
            type = type,
            travelers = travelers,
            onTravelerSelected = onTravelerSelected,
            servicesResource = servicesResource,
            onServiceChange = onServiceChange,
            onDismiss = onDismiss,
            onContinue = onContinue,
            pricingResource = pricingResource,
            onRetry = onRetry,
            checkInResource = checkInResource,
            onClick = onClick,
            onValueChange = onValueChange,
        )
    }
}
