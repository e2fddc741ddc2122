package com.ixrerex.android.etihad.presentation.viewmodel.checkin

private suspend fun CheckInViewModel.getTripRelatedAnalyticsData() {
}
