/*
 * Holds the state for the trip details pager. The fetchDetails extension reads the three
 * repositories given at construction. The toolbar is set to show a back action when the view model
 * is created, and a back tap posts a navigate-up request.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import androidx.lifecycle.MediatorLiveData
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

class TripDetailsPagerViewModel(
  val itineraryRepository: ItineraryRepository,
  val statusTypesRepository: StatusTypesRepository,
  val cabinClassRepository: CabinClassRepository
) : BaseViewModel<BackNavigation>() {
  init {
    toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
  }

  override fun onBackClicked() {
    postNavigation(BackNavigation.NAVIGATE_UP)
  }

  /**
   * fetchDetails posts a Unit event here only when no local itinerary matches the given PNR id, so
   * observers can react to the missing trip.
   */
  val events = MediatorLiveData<Event<Unit>>()

}
