package com.ixrerex.android.etihad.presentation.viewmodel.home

import androidx.lifecycle.viewModelScope
import com.ey.cache.roomdb.entity.converter.BaggageStatusConverter
import com.ey.model.api.Resource
import com.ey.model.feature.home.response.BaggageSegment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

private suspend fun collectPopularAndNewDestinations(globalId: String) {
    globalConfigRepository.getPopularAndNewDestinationsConfig(globalId)
        .collect(popularAndNewDestinationsCollector())
}
private fun insertBaggageStatusIntoDB(sourceData: BaggageSegment?, globalId: String, passengerId: String) {
    viewModelScope.launch {
        // A null segment is ignored, with no error reported.
        sourceData?.let {
            try {
                withContext(Dispatchers.IO) {
                    insertBaggageStatus(it, globalId, passengerId)
                }
            } catch (e: Exception) {
                onFlightStatusError(message = "An error occurred")
            }
        }
    }
}

private suspend fun insertBaggageStatus(sourceData: BaggageSegment, globalId: String, passengerId: String){
    // A null serialization result is stored as an empty string rather than skipping the save.
    val source = BaggageStatusConverter().baggageSegmentAdapter.toJson(sourceData)
        ?: ""
    // Only data == false reports an error, so a null result also moves on to reading the status
    // back for this passenger's route.
    baggageStatusCacheRepository.saveBaggageStatus(
        globalId = globalId,
        source = source
    ).collect { resource ->
        if(resource.data == false) onFlightStatusError(message = "An error occurred") else fetchBaggageStatusFromDB(
            passengerId = passengerId,
            departureAirportCode = sourceData.originAirportCode,
            destinationAirportCode = sourceData.destinationAirportCode
        )
    }
}

private fun insertBannerDynamicPricingIntoDB(sourceData: List<*>? , globalId: String){
    viewModelScope.launch {
        sourceData?.let { model ->
            try {
                withContext(Dispatchers.IO) {
                    insertBannerDynamicPricing(model, globalId)
                }
            } catch (e: Exception) {
                onFlightStatusError(message = "An error occurred")
            }
        }
    }
}

private suspend fun insertBannerDynamicPricing(sourceData: List<*>, globalId: String) {
    // The save runs once for every emission of getDynamicPricingBanners, so each emission writes
    // the same list again and fetches again.
    bannerDynamicPricingCacheRepository.getDynamicPricingBanners().collect{
        val source = Gson().toJson(sourceData)
        bannerDynamicPricingCacheRepository.saveDynamicPricingBanner(
            globalId = globalId,
            source  = source
        ).collect {
            Timber.d("Banner Dynamic pricing added into DB status : ${it.data}")
            fetchBannerDynamicPricingFromDB(shouldClearRef = false)
        }
    }


}

private fun handleFlightStatusInserted(resource: Resource<Boolean>, flightId: String) {
    // Only an explicit false counts as failure; a null result still leads to the fetch.
    if (resource.data == false) {
        onFlightStatusError(message = "An error occurred")
    } else {
        fetchFlightStatusFromDB(flightId)
    }
}
