package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.executeFetchUserName() {
    try {
        // Runs the fetch off the main thread; any failure blanks the name and every point count
        // together.
        withContext(Dispatchers.IO) {
            fetchUserNameBlock()
        }
    } catch (_: Exception) {
        setPromoDetails(userName = null, pointsCount = null, availablePoints = null, additionalPoints = null)
    }
}
