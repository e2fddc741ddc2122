/*
 * Holds optional ServiceItem details for business-class lounge, first-class lounge and priority
 * access, each read by Gson from its own key.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class ServiceDetails(
    @SerializedName("businessClassLoungeAccessDetails")
    val businessClassLoungeAccessDetails: ServiceItem?,
    @SerializedName("firstClassLoungeAccessDetails")
    val firstClassLoungeAccessDetails: ServiceItem?,
    @SerializedName("priorityAccessDetails")
    val priorityAccessDetails: ServiceItem?
)
