/*
 * Sends an edit-passenger-details request and exposes the progress and outcome as LiveData of
 * NetResult, with the work running on the IO dispatcher. Observers first get Loading, then a
 * single result. Success is emitted when the body's first message has code "0" or text "Success".
 * An unsuccessful reply builds a Failure around a Problem made of localized strings. An
 * HttpException becomes a Failure carrying the HTTP code, and any other exception becomes
 * NetworkError.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.liveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.Problem
import com.ixrerex.android.etihad.data.network.service.EditPaxDetailService
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.SshUtils
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class EditPaxDetailsRepository(
    private val editPaxDetailService: EditPaxDetailService,
    private val stringProvider: StringProvider
) {

    private val endpointUrl = "https://app.example/services/book/services/v2/edit-pax/"

    /**
     * The liveData builder runs this block once the LiveData gets an active observer, so nothing
     * is sent until the screen observes it.
     */
    fun editPaxDetail(requestBody: EditPaxDetailsRequestBody) = liveData(Dispatchers.IO) {

        emit(NetResult.Loading)

        try {

            val response = editPaxDetailService.editPaxDetail(
                endpointUrl,
                requestBody
            )

            val data = response.body()

            // Either the code or the text is enough to count as success. An empty message list
            // makes the [0] lookup throw, and the generic catch below turns that into
            // NetworkError.
            if (response.isSuccessful && data != null &&
                (data.messages.message[0].code == "0" || data.messages.message[0].text == "Success")
            ) {
                emit(NetResult.Success(data))
            } else {

                // unknown error

                val errorMessage = stringProvider.getLocaleString(R.string.edit_pax_screen_error_message_title_unknown_error)
                // This is null when the body or its first message is missing. A code that is not
                // numeric makes toInt throw, which also ends in NetworkError.
                val errorCode = data?.messages?.message?.firstOrNull()?.code?.toInt()
                val errorDesc = SshUtils.getErrorMessage(stringProvider, errorCode)

                emit(
                    NetResult.Error.Failure(
                        null,
                        Problem(
                            "",
                            errorMessage,
                            777,
                            errorDesc
                        ),
                        null
                    )
                )
            }

        } catch (t: HttpException) {
            // http error
            emit(NetResult.Error.Failure(t.code(), null, t))

        } catch (t: Exception) {

            // HttpException is itself an Exception, so its catch must come first or HTTP status
            // codes would be reported as NetworkError.
            emit(NetResult.Error.NetworkError)

        }
    }
}
