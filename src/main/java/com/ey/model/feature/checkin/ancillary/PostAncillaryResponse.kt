/*
 * Gson-mapped response wrapper that pairs a list of AncillaryData with a Dictionaries object.
 */
package com.ey.model.feature.checkin.ancillary

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle an absent list or dictionaries.
 */
data class PostAncillaryResponse(
    @SerializedName("data"         ) val data         : List<AncillaryData>?,
    @SerializedName("dictionaries" ) val dictionaries : Dictionaries?)
