/*
 * Binds translations and a service item once, then renders PricingText with them when invoked
 * during composition.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.ancillary.ServiceItem

class PricingTextContent(
    private val translations: Map<String, String>,
    private val service: ServiceItem,
) {
    @Composable
    operator fun invoke() {
        PricingText(translations, service)
    }
}
