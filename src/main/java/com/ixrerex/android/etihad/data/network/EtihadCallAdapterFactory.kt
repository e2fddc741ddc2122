package com.ixrerex.android.etihad.data.network

import com.ixrerex.android.etihad.data.network.openapimodels.Problem
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okio.BufferedSource
import org.koin.core.context.GlobalContext
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Returns null instead of throwing for a null source, unparsable JSON, or a Koin context that
 * isn't started.
 */
fun parseProblem(source: BufferedSource?) = source?.run {
  try {
    val moshi = GlobalContext.get().get<Moshi>()
    val jsonAdapter = moshi.adapter(Problem::class.java)
    jsonAdapter.fromJson(source)
  } catch (e: Exception) {
    null
  }
}

/**
 * Lets service methods return NetResult<T>: a suspend method is seen by Retrofit as
 * Call<NetResult<T>>, which [ResultAdapter] wraps in a [ResultCall]. Other return types are left
 * to the next factory.
 */
class EtihadCallAdapterFactory : CallAdapter.Factory() {
  override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
    val callType = getParameterUpperBound(0, returnType)
    if (getRawType(callType) != NetResult::class.java || callType !is ParameterizedType) return null
    return ResultAdapter(getParameterUpperBound(0, callType))
  }
}
