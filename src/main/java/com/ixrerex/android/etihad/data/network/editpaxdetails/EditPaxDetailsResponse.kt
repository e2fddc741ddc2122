/*
 * Moshi model of the passenger-details edit response: one messages block holding a count, a
 * numeric code and a list of text entries.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class EditPaxDetailsResponse(
    @Json(name = "messages") val messages: Messages
) {
    @Keep
    data class Messages(
        @Json(name = "count") val count: Int,
        @Json(name = "code") val code: Int,
        @Json(name = "message") val message: List<Message>,
        @Json(name = "stacktraceMessages") val stacktraceMessages: Any?
    ) {
        @Keep
        data class Message(
            @Json(name = "text") val text: String,
            @Json(name = "code") val code: String,
            @Json(name = "moduleCode") val moduleCode: String?
        )
    }
}
