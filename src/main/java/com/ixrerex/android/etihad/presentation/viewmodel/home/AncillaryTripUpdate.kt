/*
 * Runs the unpaid-ancillary clearing flow for one trip key, and logs and swallows any exception
 * from reading or saving.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import timber.log.Timber

suspend fun HomeViewModel.updateAncillaryTrip(pnrKey: String,shouldRefresh:Boolean) {
    try {
        this@updateAncillaryTrip.tripCacheRepository.getTrip(pnrKey)
            .collect(AncillaryTripCollector(this@updateAncillaryTrip,pnrKey,shouldRefresh))
    }catch (e:Exception){
        Timber.e(e.message.toString())
    }
}
