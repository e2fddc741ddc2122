/*
 * Holds state for cancelling check-in: the request result, display texts, and booking and route
 * details.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ey.model.api.Resource
import ey.material.components.presentation.TextType

/**
 * Every field has a default, so calling CancelCheckInViewState() gives an empty starting state.
 */
data class CancelCheckInViewState(
    val cancelCheckInResponse: Resource<Unit>? = null,
    val texts: Map<String, String> = emptyMap(),
    val isSelectText: Boolean = false,
    val previousTextType: TextType? = null,
    val recordLocator: String? = null,
    val lastName: String? = null,
    val arrivalCity: String? = null,
    val departureCity: String? = null,
)
