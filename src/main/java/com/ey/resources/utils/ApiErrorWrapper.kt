package com.ey.resources.utils

import androidx.annotation.Keep

import com.ey.model.api.ApiError
import com.ey.model.api.Resource
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

@Keep
private data class ApiErrorWrapper(
   val apiErrors: List<ApiError>?
)

/** The first entry of the back end's {"apiErrors": [...]} error body, if the body has one. */
private fun parseApiError(errorBody: String?): ApiError? {
    if (errorBody.isNullOrBlank()) return null
    return try {
        Gson().fromJson(errorBody, ApiErrorWrapper::class.java)?.apiErrors?.firstOrNull()
    } catch (e: Exception) {
        null
    }
}

/** Success with the body for a 2xx answer, else Error with message, HTTP code and API error. */
private fun <T> toResource(response: Response<T>): Resource<T> =
    if (response.isSuccessful) {
        Resource.Success(response.body())
    } else {
        val errorBody = response.errorBody()?.string()
        Resource.Error(message = response.message(), code = response.code(), apiError = parseApiError(errorBody))
    }

/**
 * A cold flow that emits Loading, then runs [call] and emits Success (2xx) or Error (other HTTP
 * status, with the parsed API error). A thrown exception (no connection, unreadable body) becomes
 * an Error with code 0.
 */
fun <T> safeApiCall(call: suspend () -> Response<T>): Flow<Resource<T>> = flow {
    emit(Resource.Loading())
    val resource = try {
        toResource(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Resource.Error(message = e.message)
    }
    emit(resource)
}

/** Same as [safeApiCall]. */
fun <T> apiCallFlow(call: suspend () -> Response<T>): Flow<Resource<T>> = safeApiCall(call)

/**
 * Like [safeApiCall], and an error body is also parsed as the success type [T] and handed on as
 * the Error's data (the back end answers some failures in the success shape).
 */
inline fun <reified T> apiCall(noinline call: suspend () -> Response<T>): Flow<Resource<T>> =
    apiCallParsingErrors(T::class.java, call)

fun <T> apiCallParsingErrors(type: Class<T>, call: suspend () -> Response<T>): Flow<Resource<T>> = flow {
    emit(Resource.Loading())
    val resource = try {
        val response = call()
        if (response.isSuccessful) {
            Resource.Success(response.body())
        } else {
            val errorBody = response.errorBody()?.string()
            val parsed = try {
                Gson().fromJson(errorBody, type)
            } catch (e: Exception) {
                null
            }
            Resource.Error(
                message = response.message(),
                code = response.code(),
                apiError = parseApiError(errorBody),
                apiErrorResponse = parsed
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Resource.Error<T>(message = e.message)
    }
    emit(resource)
}

/**
 * Runs [call] and returns its response; a failure to reach the back end (IOException) is answered
 * as 503 Service Unavailable with the exception's message as body.
 */
suspend fun <T> safeCall(call: suspend () -> Response<T>): Response<T> =
    try {
        call()
    } catch (e: IOException) {
        Response.error(HttpURLConnection.HTTP_UNAVAILABLE, (e.message ?: "").toResponseBody(null))
    }
