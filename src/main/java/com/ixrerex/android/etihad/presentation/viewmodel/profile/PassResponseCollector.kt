/*
 * Maps pass-request resource states to progress dialog updates and a callback. Loading shows the
 * dialog, success or error dismisses it, and then the body or null is handed back.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import android.content.Context

import com.ey.model.api.Resource
import com.ey.resources.ProgressDialogUtil

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import timber.log.Timber

internal class PassResponseCollector(
    private val context: Context,
    private val callback: (ResponseBody?) -> Unit,
) : FlowCollector<Resource<ResponseBody?>> {
    override suspend fun emit(value: Resource<ResponseBody?>) {
        when (value) {
            is Resource.Success -> {
                ProgressDialogUtil.dismissProgress()
                val data = value.data
                // A success with a null body dismisses the dialog but skips the callback.
                data?.let(callback)
            }

            is Resource.Error -> {
                ProgressDialogUtil.dismissProgress()
                // Null tells the caller the request failed; on success the callback only gets a
                // non-null body.
                callback(null)
                Timber.d("Error getting pass: ${value.message}")
            }

            is Resource.Loading -> {
                ProgressDialogUtil.showProgress(context)
            }

            is Resource.Reset -> {
                // No action needed
            }
            is Resource.Complete -> {}
        }
    }
}
