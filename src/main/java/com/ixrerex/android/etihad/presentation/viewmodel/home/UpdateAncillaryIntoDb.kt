/*
 * Runs the ancillary trip update on the IO dispatcher and passes the banner flag on as its refresh
 * flag.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.updateAncillaryIntoDB(pnrKey: String, revalidateCajasBanner: Boolean) {
    withContext(Dispatchers.IO) {
        updateAncillaryTrip(pnrKey,revalidateCajasBanner)
    }
}
