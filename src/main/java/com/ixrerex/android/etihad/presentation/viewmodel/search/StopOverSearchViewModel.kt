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
  fun fetchStopOver(
    baseUrl: String,
    cabinClass: String,
    departureDate: String,
    destination: String,
    journeyType: String,
    origin: String,
    returnDate: String,
    countryCode: String?
  ) {
    launchSafely {
      // Each emission overwrites the state; StateFlow keeps only the latest value, so slow
      // collectors may miss intermediate ones. The country code is the site edition.
      stopOverRepository.fetchStopOverDataApi(
        cabinClass,
        departureDate,
        destination,
        journeyType,
        origin,
        returnDate,
        countryCode.orEmpty()
      ).collect { _stopOverState.value = it }
    }
  }
}
