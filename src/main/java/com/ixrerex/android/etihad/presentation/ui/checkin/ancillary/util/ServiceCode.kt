package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util

/**
 * Kinds of unpaid cart services, keyed by the text of a service's first description (as the cart
 * groups them). A description not in [codeMap] is [UNKNOWN].
 */
enum class ServiceCode(val description: String) {
    FIRST_CLASS_LOUNGE("First Class Lounge access"),
    PRIORITY("Priority access"),
    SEAT("Seat"),
    BAGGAGE("Extra baggage"),
    LOUNGE_CAMEL("Lounge access"),
    LOUNGE_ALL_CAPS("LOUNGE ACCESS"),
    UNKNOWN("");

    companion object {
        val codeMap: Map<String, ServiceCode> = entries.filter { it != UNKNOWN }.associateBy { it.description }
    }
}
