/*
 * Gson-mapped reply with one action string; Gson can still leave it null when the key is absent.
 */
package com.ey.model.profile

import com.google.gson.annotations.SerializedName

data class ActionResponse(
    @SerializedName("action")
    val action: String
)
