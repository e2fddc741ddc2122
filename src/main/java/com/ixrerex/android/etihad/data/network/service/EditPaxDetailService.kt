/*
 * Posts passenger-detail edits to an endpoint that the caller supplies in full.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface EditPaxDetailService {

    @POST
    suspend fun editPaxDetail(
        @Url urlString: String,
        @Body body: EditPaxDetailsRequestBody
    ): Response<EditPaxDetailsResponse>
}
