/*
 * Turns WorkManager state updates into a true or false download result. Success first clears the
 * airport route map cache and then publishes true, failure publishes false, and null or any other
 * state leaves the LiveData unchanged.
 */
package com.ey.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

class DownloadWorkObserver(
    val kit: ResourceKit,
    val downloadResult: MutableLiveData<Boolean>
) : Observer<WorkInfo?>{
    override fun onChanged(value: WorkInfo?) {
        value?.let {
            downloadResult.value = when (it.state) {
                WorkInfo.State.SUCCEEDED -> {
                    kit.airportRouteMapProvider.cache.evictAll()
                    true
                }
                WorkInfo.State.FAILED -> false
                else -> return
            }
        }
    }
}
