package com.ey.model.feature.registration

import androidx.annotation.Keep
import com.ey.model.feature.registration.checkAccount.ApiError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the verify-account call, shaped like the other enrolment answers; every field is
 * nullable.
 */
@Keep
data class AccountActivationResponse(
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("actionCode")
    val actionCode: String?,
    @Expose
    @SerializedName("apiErrors")
    val apiErrors: List<ApiError>?
)
