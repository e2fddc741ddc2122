package com.ixrerex.android.etihad.presentation

/**
 * What the traveller picked in the scan-or-type sheet of a travel document: scan the document,
 * type the details by hand, or edit the scanned details.
 */
enum class ScanConfirmationType {
    TYPE_SCAN,
    TYPE_MANUAL,
    EDIT
}
