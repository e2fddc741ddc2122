/*
 * Gson model pairing a piece of content with its type string.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("content")
    val content: String?,
    @SerializedName("type")
    val type: String?
)
