/*
 * Wraps the list of services read from JSON by Gson, which stays null when the key is absent.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Catalogue(
    @SerializedName("services")
    val services: List<Service>?
)
