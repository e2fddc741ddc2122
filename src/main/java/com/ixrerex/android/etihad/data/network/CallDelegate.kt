/*
 * Base for Retrofit calls that wrap a Call<TIn> and present it as a Call<TOut>. Cancel, request
 * and state queries go straight to the proxy, while subclasses supply enqueue and clone.
 */
package com.ixrerex.android.etihad.data.network

import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class CallDelegate<TIn, TOut>(
  val proxy: Call<TIn>
) : Call<TOut> {
  /**
   * Only asynchronous use works here, because execute throws NotImplementedError.
   */
  override fun execute(): Response<TOut> = throw NotImplementedError()
  final override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)
  final override fun clone(): Call<TOut> = cloneDelegate()

  override fun cancel() = proxy.cancel()
  override fun request(): Request = proxy.request()

  override fun isExecuted(): Boolean = proxy.isExecuted
  override fun isCanceled(): Boolean = proxy.isCanceled

  abstract fun cloneDelegate(): Call<TOut>
  abstract fun enqueueImpl(callback: Callback<TOut>)
}
