/*
 * Shows the check-in passenger selection screen as a Compose tree inside a view-binding fragment.
 * Arguments from the incoming bundle are pushed into CheckInViewModel before content is set, and
 * the list then renders from that view model's journey and view-state flows. Taps on the list
 * become view-model calls, analytics actions, or navigation to the boarding pass or check-in
 * screens. A second, activity-scoped BoardingPassViewModel is queried once on first composition,
 * and its traveller sections decide how a checked-in traveller tap is recorded.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerSelection

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.FragmentPassengerListBinding
import com.ixrerex.android.etihad.presentation.ui.checkin.components.TravellerList
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme

/**
 * The generic binding inflater passed to the generated Hilt base class supplies the binding whose
 * composeView receives the Compose content.
 */
@AndroidEntryPoint
class PassengerSelectionFragment :
    Hilt_PassengerSelectionFragment<FragmentPassengerListBinding>(FragmentPassengerListBinding::inflate) {
    /**
     * Both view models are scoped to the hosting activity, so these instances are shared with any
     * other fragment of that activity using activityViewModels.
     */
    val checkInViewModel: CheckInViewModel by activityViewModels()
    val boardingPassViewModel: BoardingPassViewModel by activityViewModels()

    /**
     * Configures the toolbar only when the host activity is a HomeActivity; with any other host,
     * the cast yields null and no toolbar is set.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // A missing label falls back to an empty title rather than failing.
        val selectPassengers: String = resourceKit.getLabel("select_passengers") ?: ""
        val toolbarListener: ToolbarUpdateListener? = activity as? HomeActivity
        toolbarListener?.configureComposeToolbar {
            ToolbarWithTitle(
                title = selectPassengers,
                onBackClick = {
                    navController.navigateUp()
                    checkInViewModel.trackRegulatoryDetails(
                      AdobeTrackActionModel(
                          linkName = AdobeLinkName.BACK.value,
                          linkLocation = AdobeLinkLocation.NAVIGATION.value
                      ), null
                    )
                })
        }
    }

    /**
     * Reads the navigation arguments, seeds the check-in view model with them and records the page
     * name before composing, so the first frame sees updated view-state strings.
     */
    override fun initializeViews() {
        val composeView = binding.composeView
        // Each missing argument becomes an empty string, and that value is what is passed on to
        // the view models and forwarded bundles.
        val recordLocator = arguments?.getString("record_locator") ?: ""
        val lastName = arguments?.getString("last_name") ?: ""
        val flightID = arguments?.getString("flightId") ?: ""

        checkInViewModel.updateViewStateStrings(recordLocator, lastName, flightID)
        checkInViewModel.trackPageName(AdobePageName.PASSENGER_SELECTION.pageName)
        composeView.setContent {
            AppTheme(false, false) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    var journeyData = checkInViewModel.journeyDataFlow.collectAsState()
                    var viewStateData = checkInViewModel.viewStateFlow.collectAsState()
                    val boardingPassData =
                        boardingPassViewModel.state.collectAsState()
                    // With the Unit key, this effect runs only once per composition lifetime. If
                    // checkInStatus is null at that moment, no traveller list request is made, and
                    // a later status change does not retry it.
                    LaunchedEffect(Unit) {
                        boardingPassData.value.checkInStatus?.let { checkInStatus ->
                            boardingPassViewModel.getBoardingPassTravelerList(
                                pnr = recordLocator,
                                flightId = flightID,
                                status = checkInStatus,
                                travellers = boardingPassData.value.boardingPassResponseData
                            )
                        }
                    }

                    // Every callback here reads the values captured above, such as recordLocator
                    // and flightID, rather than re-reading the arguments.
                    TravellerList(
                        travellerList = journeyData.value,
                        checkInViewState = viewStateData.value,
                        onEventAction = checkInViewModel::getJourneyData,
                        onSelectAllClick = {
                            checkInViewModel.toggleSelectAll(it)
                            checkInViewModel.trackRegulatoryDetails(
                                AdobeTrackActionModel(
                                    linkName = if (it) AdobeEventName.SELECT_ALL_PASSENGERS.eventName else AdobeEventName.DESELECT_ALL_PASSENGERS.eventName
                                ), null
                            )
                        },
                        onPassengerItemTap = checkInViewModel::updateSelectText,
                        onSwitchChanged = checkInViewModel::toggleUserSelection,
                        onTravellerTap = checkInViewModel::getSelectionState,
                        onSelectAllTextClick = checkInViewModel::selectAllText,
                        onBoardingPass = { journeyID, travellerID, companyCode ->
                            val bundle = Bundle().apply {
                                // The bundle forwards the same record locator and flight id this
                                // screen received, plus the tapped traveller and journey ids under
                                // the keys "PaxId" and "journeyId".
                                putString(
                                    "record_locator",
                                    recordLocator
                                )
                                putString(
                                    "PaxId",
                                    travellerID
                                )
                                putString(
                                    "flightId",
                                    flightID
                                )
                                putString(
                                    "journeyId",
                                    journeyID
                                )
                            }
                            navController.navigate(
                                R.id.boardingPassFragment,
                                bundle,
                                getDefaultNavOptions(),
                                null
                            )
                            checkInViewModel.trackRegulatoryDetails(
                                AdobeTrackActionModel(
                                    linkName = AdobeLinkName.BOARDING_PASS.value
                                ), null
                            )
                        },
                        onPrimaryAction = {
                            checkInViewModel.trackRegulatoryDetails(
                                AdobeTrackActionModel(
                                    eventName = AdobeEventName.CHECKIN_START.eventName,
                                    linkName = AdobeLinkName.CHECKIN_BUTTON.value,
                                    linkLocation = AdobeLinkLocation.PASSENGER_SELECTION.value
                                ), null
                            )
                            navController.navigate(
                                R.id.checkInFragment,
                                null,
                                null,
                                null
                            )
                            checkInViewModel.trackRegulatoryDetails(
                                AdobeTrackActionModel(
                                    linkName = AdobeLinkName.CONTINUE.value
                                ), null
                            )
                        },
                        onCheckedInItemTap = { travellerID ->
                            val section =
                                boardingPassData.value.boardingPassTravellerList.firstOrNull { section ->
                                    section.items.any { item ->
                                        item.traveler?.id == travellerID
                                    }
                                }
                            // For Digital Boarding Pass
                            if (section?.title == BoardingPassType.DIGITAL.value)
                                checkInViewModel.setTravellerSelected(travellerId = travellerID, true)
                            // For Printed Boarding Pass
                            if (section?.title == BoardingPassType.COLLECT_AT_AIRPORT.value)
                                checkInViewModel.setTravellerSelected(
                                    travellerId = travellerID,
                                    false
                                )
                        }
                    )
                }
            }
        }
    }

    /**
     * No extra analytics data is contributed by this screen; the map is always empty.
     */
    override fun getCommonAnalyticsData(): Map<String, String> = mapOf()
}
