/*
 * Suspending action that reads tripState and addTripError from the fragment's addTripViewModel and
 * hands both to the fragment's observeRetrieveTripApiResponse.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import kotlinx.coroutines.CoroutineScope

internal class ObserveViewModelAction(
  private val fragment: AddTripFragment,
) : suspend (CoroutineScope) -> Unit {

  public override suspend fun invoke(scope: CoroutineScope) {
    val retrieveTripResponseFlow = fragment.addTripViewModel.tripState
    val retrieveTripStateFlow = fragment.addTripViewModel.addTripError
    fragment.observeRetrieveTripApiResponse(
      retrieveTripResponseFlow,
      retrieveTripStateFlow,
    )
  }
}
