/*
 * Turns each outcome of the wrapped call into a successful Response carrying a NetResult, so
 * errors reach the caller as values. onResponse maps status codes and onFailure maps exception
 * types, and both report through callback.onResponse.
 */
package com.ixrerex.android.etihad.data.network

import com.squareup.moshi.JsonDataException
import java.io.IOException
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall<T>(proxy: Call<T>): CallDelegate<T, NetResult<T>>(proxy) {
  override fun enqueueImpl(callback: Callback<NetResult<T>>) = proxy.enqueue(object: retrofit2.Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
      val result: NetResult<T> = response.run {
        // Any 2xx code counts as success, even with a null body. Other codes become a Failure with
        // the error body parsed as a Problem, or with a null Problem if parsing fails.
        if (code() in 200..299) {
          NetResult.Success(data = body())
        } else {
          NetResult.Error.Failure(
            statusCode = code(),
            errorResponse = parseProblem(errorBody()?.source())
          )
        }
      }

      // Because of Response.success, the caller's callback sees a success even for HTTP errors,
      // and the real status travels inside the NetResult.
      callback.onResponse(this@ResultCall, Response.success(result))
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
      // An IOException gives NetworkError. An HttpException keeps its code and parsed Problem. A
      // JsonDataException becomes a Failure with status 418 and the exception kept. Anything else
      // is a Failure with no status or Problem.
      val result: NetResult<T> = when (throwable) {
        is IOException -> NetResult.Error.NetworkError
        is HttpException -> {
          NetResult.Error.Failure(
            statusCode = throwable.code(),
            errorResponse = parseProblem(throwable.response()?.errorBody()?.source())
          )
        }
        is JsonDataException -> NetResult.Error.Failure(
          statusCode = 418,
          errorResponse = null,
          exception = throwable
        )
        else -> { NetResult.Error.Failure(statusCode = null, errorResponse = null) }
      }

      throwable.printStackTrace()

      callback.onResponse(this@ResultCall, Response.success(result))
    }
  })

  /**
   * Cloning also clones the proxy, so the copy can be enqueued afresh.
   */
  override fun cloneDelegate(): Call<NetResult<T>> = ResultCall(proxy.clone())
  override fun timeout(): Timeout = Timeout.NONE
}
