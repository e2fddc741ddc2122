/*
 * Feeds each result from selectedContactIdFlow to CheckInResponseCollector; collectLatest cancels
 * an unfinished handler when a newer value arrives.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import kotlinx.coroutines.flow.collectLatest

suspend fun observeCheckInResponses(fragment: PassengerInformationFragment) {
    val collector = CheckInResponseCollector(fragment)
    fragment.checkInViewModel.selectedContactIdFlow.collectLatest { collector.emit(it) }
}
