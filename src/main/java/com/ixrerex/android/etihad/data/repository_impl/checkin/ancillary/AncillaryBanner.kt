/*
 * Data class carrying one nullable image string for an ancillary banner.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary

data class AncillaryBanner(
    val image: String?
)
