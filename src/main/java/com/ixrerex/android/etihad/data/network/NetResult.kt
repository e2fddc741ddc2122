/*
 * Outcome of a network call: Success with a possibly null body, an Error that is either a Failure
 * with status and Problem or a NetworkError, or Loading.
 */
package com.ixrerex.android.etihad.data.network

import com.ixrerex.android.etihad.data.network.openapimodels.Problem

sealed class NetResult<out T> {
    /**
     * data is nullable because a 2xx response can arrive without a body.
     */
    data class Success<out T>(val data: T?) : NetResult<T>()

    sealed class Error : NetResult<Nothing>() {
        data class Failure(
            val statusCode: Int?,
            val errorResponse: Problem?,
            val exception: Throwable? = null
        ) : Error()

        object NetworkError : Error()
    }

    object Loading : NetResult<Nothing>()
}
