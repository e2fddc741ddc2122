package com.ey.common.constants

object EyConstants {
    /**
     * Loyalty tier codes ("1" Bronze … "6" Exclusive, see getTierNameFromCode) whose tier has no
     * expiry date: the base tier and the invitation-only tier.
     */
    val TIERS_WITHOUT_EXPIRY = setOf("1", "6")

    /**
     * Upper-case service descriptions of a journey that rule out cancelling its check-in in the
     * app.
     */
    val disabledServiceNames = setOf(
        "UNACCOMPANIED MINOR",
        "WHEELCHAIR",
        "MEDICAL CASE",
        "STRETCHER PASSENGER"
    )
}
