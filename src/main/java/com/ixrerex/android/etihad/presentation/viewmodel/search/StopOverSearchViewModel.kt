package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.base.EyBaseViewModel
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.domain.repository.search.StopOverRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class StopOverSearchViewModel @Inject constructor(
  private val stopOverRepository: StopOverRepository
) : EyBaseViewModel() {
  /**
   * Holds Reset until the repository emits; the star type lets a Resource with any payload be
   * stored.
   */
  private val _stopOverState = MutableStateFlow<Resource<*>>(Resource.Reset<Any>())
  val stopOverState: StateFlow<Resource<*>> = _stopOverState

  // The first parameter is not passed on to the repository.
  fun fetchStopOverDetails(
    origin: String?,
    cabinClass: String,
    destination: String?,
    departureDate: String?,
    returnDate: String?,
    pax: String?,
    currency: String?,
    user: String?
  ) {
    launchSafely {
      // Each emission overwrites the state; StateFlow keeps only the latest value, so slow
      // collectors may miss intermediate ones.
      stopOverRepository.fetchStopOverDataApi(
        cabinClass,
        destination,
        departureDate,
        returnDate,
        pax,
        currency,
        user
      ).collect { _stopOverState.value = it }
    }
  }
}
