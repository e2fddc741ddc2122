/*
 * Holds the parsed reply to an account-creation call: an action code and action, an encrypted
 * payload, and any ApiError entries, each read from the JSON key named in its annotation.
 */
package com.ey.model.feature.registration

import com.ey.model.feature.registration.checkAccount.ApiError
import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so a missing key leaves null.
 */
data class CreateAccountResponse(  @SerializedName("actionCode")
                                   val actionCode: String?,
                                   @SerializedName("action")
                                   val action: String?,
                                   @SerializedName("encryptedData")
                                   val encryptedData: String?,
                                   @SerializedName("apiErrors")
                                   val apiErrors: List<ApiError>?)
