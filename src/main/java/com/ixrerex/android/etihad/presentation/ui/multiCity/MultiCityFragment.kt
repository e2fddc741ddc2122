/*
 * Hosts the multi-city search screen in a Compose view and drives the activity toolbar from
 * view-model state. initializeViews copies the current origin, destination and dates from the
 * activity-scoped OnDSearchViewModel, sets the trip type to multi-city and renders
 * MultiCityScreenUI. getResourceKit loads the toolbar title, then watches whether a calendar
 * selection is held. Each change rebuilds a chain of two LiveData observers and one flow
 * collector, and each level removes the previous registration before adding its own. The innermost
 * level redraws the toolbar on every suggestions emission, so icons and clicks use the latest
 * analytics, editing and suggestion values together.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.search.enums.TripType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.FragmentMultiCityBinding
import com.ixrerex.android.etihad.presentation.ui.multiCity.components.MultiCityScreenUI
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@AndroidEntryPoint
class MultiCityFragment: Hilt_MultiCityFragment<FragmentMultiCityBinding>(FragmentMultiCityBinding::inflate){
    /**
     * Copied once in initializeViews. Later view-model changes do not reach these fields, so the
     * Compose content keeps the values from when the view was set up.
     */
    private var selectedDepartureDate: LocalDate? = null
    private var selectedReturnDate: LocalDate? =null
    private var originCode: String? = ""
    private var originCity: String? = ""
    private var destinationCode: String? = ""
    private var destinationCity: String? = ""
    /**
     * Holds the current registrations so the next rebuild can remove or cancel them. Without them,
     * each readOnly change would stack another observer and another collector.
     */
    private var listSizeObserver: Observer<Boolean>? = null
    private var editingObserver: Observer<Boolean>? = null
    private var suggestionsJob: Job? = null
    /**
     * activityViewModels gives every fragment of the same activity one shared instance, so the
     * search data changed here, including the trip type, is seen by the others.
     */
    private val multiCityViewModel: OnDSearchViewModel by activityViewModels()
    override fun initializeViews() {
        originCode = multiCityViewModel.getSearchData().originAirport?.airportCode
        originCity = multiCityViewModel.getSearchData().originAirport?.cityName
        destinationCode = multiCityViewModel.getSearchData().destinationAirport?.airportCode
        destinationCity = multiCityViewModel.getSearchData().destinationAirport?.cityName
        selectedDepartureDate = multiCityViewModel.departureDate.value
        selectedReturnDate = multiCityViewModel.returnDate.value
        // Set before the content is composed, so the screen and the booking intent built from the
        // search data both read MULTICITY.
        multiCityViewModel.getSearchData().tripType = TripType.MULTICITY
        binding.composeView.setContent {
            EtihadAirwaysTheme(false, false) {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.white)) {
                    MultiCityScreenUI(
                        resourceKit = resourceKit,
                        label = originCode.orEmpty(),
                        multiCityViewModel = multiCityViewModel,
                        bottomSheet = {
                            multiCityViewModel.sendAdobeAnalytics(false, AdobeLinkName.MULTICITY_SCREEN.value)
                            startActivity(SearchUtils.createBookingIntent(requireActivity(),
                                multiCityViewModel.getSearchData(),resourceKit,sharedPreferencesUtils))
                        },
                        errorMessage = destinationCode.orEmpty(),
                        adultCount = selectedDepartureDate,
                        childCount = selectedReturnDate
                    )
                }
            }
        }

    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val title: String = resourceKit.getLabel("multi_city_trip") ?: ""
        val updateListener = activity as? ToolbarUpdateListener
      // Runs on the view lifecycle scope, so collection stops when the view is destroyed.
      // snapshotFlow emits only when the boolean changes, e.g. once when a selection first
      // appears.
      viewLifecycleOwner.lifecycleScope.launch {
          // Read-only while a calendar selection is held.
          snapshotFlow { multiCityViewModel.calendarSelectionState.value != null }.collect { readOnly ->
              observeLiveDataChanges(readOnly, title, updateListener)
          }
          }
        }

    /**
     * Rebuilds the observer chain for one readOnly value. readOnly and title are captured in the
     * lambdas, so the old observers and collector are dropped first; otherwise they would keep
     * acting on stale values.
     */
    private fun observeLiveDataChanges(
        readOnly: Boolean,
        title: String,
        updateListener: ToolbarUpdateListener?
    ) {
        listSizeObserver?.let { multiCityViewModel.analyticsLiveData.removeObserver(it) }
        editingObserver?.let { multiCityViewModel.isEditingLiveData.removeObserver(it) }
        suggestionsJob?.cancel()
        // Runs on each analyticsLiveData value: true gives the start icon R.color.pinned_7f060358,
        // and false gives it white.
        val newListSizeObserver = Observer<Boolean> { listSize ->
            // color resource ids
            val icon = if (listSize) R.color.pinned_7f060358 else R.color.white

            // Each analytics value replaces the editing observer so that the new one captures the
            // current listSize.
            editingObserver?.let { multiCityViewModel.isEditingLiveData.removeObserver(it) }
            suggestionsJob?.cancel()
            // The colors are the reverse of the start icon's: editing true gives a white end icon,
            // and false gives R.color.pinned_7f060358.
            val newEditingObserver = Observer<Boolean> { isEditing ->
                val barIcon = if (isEditing) R.color.white else R.color.pinned_7f060358
                suggestionsJob?.cancel()
                // Only one collector runs at a time. Each editing value cancels it and starts a
                // new one, so the toolbar lambdas hold current values.
                suggestionsJob = viewLifecycleOwner.lifecycleScope.launch {
                    multiCityViewModel.destinationSuggestionsFlow.collect { items ->
                        val backIcon = if (items.isNotEmpty()) R.drawable.back_icon else R.drawable.ic_close

                        updateListener?.configureComposeToolbar {
                            ToolbarWithTitle(
                                    title = title,
                                    onBackClick = {
                                        multiCityViewModel.resetToOneWaySearch()
                                        navController.popBackStack()
                                    },
                                    startIconColor = icon,
                                    startIconRes = R.drawable.ic_travel,
                                    endIconColor = barIcon,
                                    endIconRes = backIcon,
                                    showStartIcon = true,
                                    showEndIcon = true,
                                    onStartIconClick = {
                                        if (!listSize) {
                                            // Acts only when listSize is false; otherwise the
                                            // click does nothing.
                                            multiCityViewModel.isTripListEmptyFlow.value = true
                                        }
                                    },
                                    onEndIconClick = {
                                        if (isEditing) {
                                            // Only reached while editing. When suggestions are
                                            // present it sets paxSelectionError; otherwise it
                                            // calls setEditing with the inverse of readOnly, e.g.
                                            // a held calendar selection gives setEditing(false).
                                            if (items.isNotEmpty()) {
                                                multiCityViewModel.paxSelectionError.value = true
                                            } else {
                                                multiCityViewModel.setEditing(!readOnly)
                                            }
                                        }
                                    }
                            )
                        }
                    } }

            }
            editingObserver = newEditingObserver
            // Tied to viewLifecycleOwner. Once active, LiveData delivers its latest value at once,
            // which starts a collector right away.
            multiCityViewModel.isEditingLiveData.observe(viewLifecycleOwner, newEditingObserver)
        }
        listSizeObserver = newListSizeObserver
        // Registered last so that the current analytics value builds the whole chain at once.
        multiCityViewModel.analyticsLiveData.observe(viewLifecycleOwner, newListSizeObserver)

}
}
