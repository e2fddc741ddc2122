package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.feature.checkin.DocumentModel

/**
 * Which travel documents the current journey accepts (passport scan, typing the passport by hand,
 * an ID card instead of a passport), the document the scanner returned, and the scan error when
 * the scan failed.
 */
data class TravelDocumentViewState(
    val isPassportScanEnabled: Boolean? = null,
    val isManualEntryEnabled: Boolean? = null,
    val isIdCardAllowed: Boolean? = null,
    val scanResult: DocumentModel? = null,
    val error: String? = null,
)
