/*
 * Wraps ConsentsService calls in LiveData. Each call returns a new LiveData that runs on
 * Dispatchers.IO, emitting Loading first and then the service's result.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.liveData
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.data.network.service.ConsentsService
import kotlinx.coroutines.Dispatchers

class ConsentsRepository(val consentsService: ConsentsService) {

    /**
     * The request runs only once the returned LiveData gains an active observer.
     */
    fun patchConsents(profile: ConsentProfile) = liveData(Dispatchers.IO) {
        emit(NetResult.Loading)
        val result = consentsService.patchConsents(profile)
        emit(result)
    }

    fun getConsents() = liveData(Dispatchers.IO) {
        emit(NetResult.Loading)
        val result = consentsService.getConsents()
        emit(result)
    }
}
