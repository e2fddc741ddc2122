/*
 * Holds immutable tier, name, number and expiry values, with data-class equality and copy.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

/**
 * Five fields have no default and must be passed, even as null; all others default to null.
 */
data class TierProgressState(
    val isUpgraded: Boolean? = null,
    val currentTier: String?,
    val previousTier: String? = null,
    val currentTierColorCode: Int?,
    val previousTierColorCode: Int? = null,
    val currentBackgroundImageCode: Int? = null,
    val previousBackgroundImageCode: Int? = null,
    val firstName: String?,
    val lastName: String?,
    val tierEYGNumber: String?,
    val expiryDate: String? = null,
)
