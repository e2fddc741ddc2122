/*
 * Models one staff passenger as exchanged in JSON through Moshi, with each property bound to the
 * key in its @Json annotation. The seven non-null properties without defaults must be present when
 * decoding. The nullable priority and upgradePriority accept null, and each later property falls
 * back to null when its key is missing.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class StaffPassenger(

    @Json(name = "id")
    val id: String,

    @Json(name = "pnr")
    val pnr: String,

    @Json(name = "priority")
    val priority: Int?,

    @Json(name = "upgradePriority")
    val upgradePriority: Int?,

    @Json(name = "bookingClass")
    val bookingClass: String,

    @Json(name = "checkedIn")
    val checkedIn: Boolean,

    @Json(name = "boardingPassIssued")
    val boardingPassIssued: Boolean,

    @Json(name = "eligibleForUpgrade")
    val eligibleForUpgrade: Boolean,

    @Json(name = "upgraded")
    val upgraded: Boolean,

    @Json(name = "firstName")
    val firstName: String? = null,

    @Json(name = "lastName")
    val lastName: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "desiredBookingClass")
    val desiredBookingClass: String? = null,

    @Json(name = "cabin")
    val cabin: Cabin? = null,

    @Json(name = "seat")
    val seat: String? = null,

    @Json(name = "groupCode")
    val groupCode: String? = null,

    @Json(name = "priorityCode")
    val priorityCode: String? = null,

    @Json(name = "upgradeCode")
    val upgradeCode: String? = null
)
