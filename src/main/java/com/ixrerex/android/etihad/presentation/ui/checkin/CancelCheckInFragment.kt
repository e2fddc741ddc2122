/*
 * Shows a screen where the user picks travellers whose check-in should be cancelled, then sends
 * the request and reacts to its result. initializeViews reads booking details from the fragment
 * arguments and resets two activity-scoped view models before it sets any Compose content. The
 * passenger list's callbacks go straight to those view models. Confirming collects the selected
 * passengers and the airport codes and passes them to submitCancelCheckIn. A LaunchedEffect keyed
 * on the response shows or dismisses progress and a snackbar; on success, the snackbar's dismissal
 * either leaves the screen or recreates the activity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import com.ey.adobe.model.AdobePageName
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.TravellerSection
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.databinding.FragmentCancelCheckInBinding
import com.ixrerex.android.etihad.presentation.ui.UIUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.components.CancelCheckInPassengerList
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CancelCheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class CancelCheckInFragment : Hilt_CancelCheckInFragment<FragmentCancelCheckInBinding>(FragmentCancelCheckInBinding::inflate)  {

    /**
     * Both view models are scoped to the host activity, so state written here outlives this
     * fragment; that is why initializeViews resets it on every entry.
     */
    private val checkInViewModel: CheckInViewModel by activityViewModels()
    private val cancelCheckInViewModel: CancelCheckInViewModel by activityViewModels()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {

        // A missing label gives an empty title. The toolbar is only configured when the host is a
        // HomeActivity; any other host gets no toolbar from this fragment.
        val title = resourceKit.getLabel("cancel_check_in_title").orEmpty()
        (activity as? HomeActivity)?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title,
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
    }

    override fun initializeViews() {
        val composeView = binding.composeView

        // Missing arguments fall back to empty strings, so the view models receive "" rather than
        // null.
        val confirmationNumber = arguments?.getString("record_locator") ?: ""
        val lastName = arguments?.getString("last_name") ?: ""
        val flightId = arguments?.getString("flightId") ?: ""
        checkInViewModel.updateViewStateStrings(confirmationNumber, lastName, flightId)

        val arrivalCity = arguments?.getString("arrival_city") ?: ""
        val departureCity = arguments?.getString("departure_city") ?: ""

        // Starts the list in a loading state with no items, so data from an earlier journey is not
        // shown first.
        checkInViewModel.journeyDataState.value = Resource.Loading(emptyList())

        // Clearing cancelCheckInResponse keeps a result from an earlier visit from firing the
        // effect below, which would show its snackbar and navigate again.
        cancelCheckInViewModel.viewState.update {
            it.copy(
                cancelCheckInResponse = null,
                recordLocator = confirmationNumber,
                lastName = lastName,
                arrivalCity = arrivalCity,
                departureCity = departureCity
            )
        }
        checkInViewModel.trackPageName(AdobePageName.CANCEL_CHECK_IN.pageName)
        composeView.setContent {

            // collectAsState recomposes the list whenever either flow emits.
            val journeyData by checkInViewModel.journeyDataFlow.collectAsState()
            val uiState by cancelCheckInViewModel.cancelCheckInViewState.collectAsState()

            AppTheme(
                darkTheme = false,
                dynamicColor = false
            ) {

                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    CancelCheckInPassengerList(
                        resourceKit = resourceKit,
                        travellerList = journeyData,
                        cancelCheckInViewState = uiState,
                        onSubmit = checkInViewModel::getJourneyData,
                        onSelectAll = checkInViewModel::cancelCheckInToggleSelectAll,
                        onTravellerSelected = cancelCheckInViewModel::updateSelectTextCancelCheckIn,
                        onSectionSelected = { user, isFlowActive ->
                            checkInViewModel.toggleUserSelection(user, isFlowActive)
                        },
                        onToggleAll = { user ->
                            checkInViewModel.getSelectionStateCancelCheckIn(user)
                        },
                        onSubmitTravellers = cancelCheckInViewModel::selectAllTextCancelCheckIn,
                        onConfirm = {
                            val selectedPassengersForCancel = checkInViewModel.checkInManager
                                ?.getCancelCheckInSelectedPassengerList(checkInViewModel.cachedResponses)
                            val checkInViewState = checkInViewModel.viewStateFlow.value
                            cancelCheckInViewModel.submitCancelCheckIn(
                                latestJourneyId = checkInViewModel.selectedJourneyId,
                                travellerModelList = selectedPassengersForCancel,
                                originAirportCode = checkInViewState.originAirportCode,
                                destinationAirportCode = checkInViewState.destinationAirportCode,
                                travellerList = journeyData
                            )
                        }
                    )
                }

                // Reruns only when the response value changes; a new emission equal to the current
                // one does not show the dialog or snackbar again.
                LaunchedEffect(uiState.cancelCheckInResponse) {
                    when (uiState.cancelCheckInResponse) {
                        is Resource.Success -> {
                            ProgressDialogUtil.dismissProgress()

                            val successMessage = resourceKit.getLabel("check_in_successfully_cancelled").orEmpty()
                            showSnackBar(successMessage, EySnackbarType.INFO) {
                                // When Selection All
                                val selectedCount = (journeyData.data as? List<*>)
                                    ?.firstOrNull { section -> (section as? TravellerSection<*>)?.isCheckedInTitle == true }
                                    ?.let { (it as TravellerSection<*>).items }
                                    ?.size

                                if(selectedCount == cancelCheckInViewModel.travellerIds.size) {
                                    // Clears the visibility flag before popping, so the shared
                                    // view model no longer treats the page as shown.
                                    checkInViewModel.isPageVisible.value = false
                                    navController.popBackStack()
                                } else {
                                    activity?.recreate()
                                }
                            }

                        }

                        is Resource.Error -> {
                            ProgressDialogUtil.dismissProgress()

                            val failMessage = resourceKit.getLabel("unable_to_cancel_check_in").orEmpty()
                            showSnackBar(failMessage, EySnackbarType.ERROR){}
                        }

                        is Resource.Loading -> {
                            ProgressDialogUtil.showProgressWithMessage(
                                requireContext(),
                                "Loading..."
                            )
                        }

                        is Resource.Reset, is Resource.Complete, null -> {
                            ProgressDialogUtil.dismissProgress()
                        }

                    }
                }
            }
        }
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * Does nothing when the fragment has no activity, and in that case onDismiss never runs, so
     * the success navigation above is skipped.
     */
    fun showSnackBar(message: String, snackBarType: EySnackbarType, onDismiss: () -> Unit) {
        activity?.let {
            with(UIUtils) {
                it.showSnackBar(
                    message,
                    snackBarType,
                    true,
                    onDismiss = onDismiss
                )
            }
        }
    }
}
