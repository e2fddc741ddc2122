/*
 * Reads the profile from the public cache on the IO dispatcher. Each emission goes to
 * LocalProfileCollector, which writes the result into mutableProfileResource.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ProfileViewModel.fetchProfileDataLocal() {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                publicCacheRepository.getPublicCache().collect(LocalProfileCollector(this@fetchProfileDataLocal, this@withContext))
            }
        } catch (e: Exception) {
            mutableProfileResource.value = Resource.Error(e.message)
        }
    }
}
