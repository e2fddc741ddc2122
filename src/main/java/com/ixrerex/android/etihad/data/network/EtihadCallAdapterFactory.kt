package com.ixrerex.android.etihad.data.network

import com.ixrerex.android.etihad.data.network.openapimodels.Problem
import com.squareup.moshi.Moshi
import okio.BufferedSource
import org.koin.core.context.GlobalContext

/**
 * Returns null instead of throwing for a null source, unparsable JSON, or a Koin context that
 * isn't started.
 */
fun parseProblem(source: BufferedSource?) = source?.run {
  val parsed = try {
    val moshi = GlobalContext.get().get<Moshi>()
    val jsonAdapter = moshi.adapter(Problem::class.java)
    jsonAdapter.fromJson(source)
  } catch (e: Exception) {
    null
  }

  parsed as? Problem
}
