/*
 * Retrofit adapter that reports the inner body type for parsing and wraps each Call in a
 * ResultCall, so results arrive as NetResult.
 */
package com.ixrerex.android.etihad.data.network

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ResultAdapter(val type: Type) : CallAdapter<Any, Call<NetResult<Any>>> {
    override fun responseType(): Type = type
    override fun adapt(call: Call<Any>): Call<NetResult<Any>> = ResultCall(call)
}
