/*
 * Turns a flow of token resources into a single-string callback and ignores the loading, reset and
 * complete states.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.model.api.Resource

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class JwtTokenCollector(
    private val callback: (String) -> Unit,
) : FlowCollector<Resource<String?>> {
    override suspend fun emit(value: Resource<String?>) {
        when (value) {
            is Resource.Success -> {
                val data = value.data
                // A success with null data calls nothing, so the caller gets neither a token nor
                // an empty string.
                if (data != null) {
                    callback(data)
                }
            }

            is Resource.Error -> {
                // Errors are reported as an empty string, which the callback in SaveAccountInfo
                // treats as failure.
                callback("")
                Timber.d("Error getting jwt token: ${value.message}")
            }

            is Resource.Loading -> {
                // Do nothing while loading
            }

            is Resource.Reset -> {
                // No action needed
            }
            is Resource.Complete -> {}
        }
    }
}
