/*
 * Carries check-in settings: two nullable force flags defaulting to false, and nullable origin,
 * destination and aircraft-model lists defaulting to empty.
 */
package com.ixrerex.android.etihad.domain.repository.trips

data class NativeCheckInConfig(
    val forceEnableWebSSCI: Boolean? = false,
    val forceEnableNativeSSCI: Boolean? = false,
    val origin: List<String>? = emptyList(),
    val destination: List<String>? = emptyList(),
    val aircraftModel: List<String>? = emptyList()
)
