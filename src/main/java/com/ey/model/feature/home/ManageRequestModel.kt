/*
 * Gson-mapped model carrying a language, record locator and last name, plus two required flight id
 * lists. When preCutoff is not given in code, it defaults to false.
 */
package com.ey.model.feature.home

import com.google.gson.annotations.SerializedName

class ManageRequestModel (
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("recordLocator")
    val recordLocator: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("flightIds")
    val flightIds: List<String>,
    @SerializedName("flightIdsWithCoach")
    val flightIdsWithCoach: List<String>,
    @SerializedName("preCutoff")
    val preCutoff: Boolean = false
)
