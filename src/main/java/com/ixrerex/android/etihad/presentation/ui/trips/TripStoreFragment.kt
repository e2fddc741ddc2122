package com.ixrerex.android.etihad.presentation.ui.trips

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeFlowType
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.adobe.model.AdobeTripMessages
import com.ey.common.NetworkUtils
import com.ey.model.api.Resource
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.databinding.FragmentTripStoreBinding
import com.ixrerex.android.etihad.presentation.ui.UIUtils
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SharedViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.presentation.atom.EyTab
import ey.material.components.presentation.atom.TabInfo
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.ui.theme.AppTheme
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TripStoreFragment :
    Hilt_TripStoreFragment<FragmentTripStoreBinding>(FragmentTripStoreBinding::inflate), AddTripCallBack, AddTripStatus {

    private var isEditModeEnabled = false
    private var isItemSelected = false

    private val tripStoreViewModel: TripStoreViewModel by viewModels()

    private var editDeleteMenuItem by mutableIntStateOf(R.drawable.ic_trash)
    private var addCloseMenuItem by mutableIntStateOf(R.drawable.ic_plus)

    private var offlineText by mutableStateOf("")

    private var tabInfos by mutableStateOf<List<TabInfo>>(emptyList())

    @Inject lateinit var networkUtils: NetworkUtils

    private var isLoggedIn = true

    private val sharedTripViewModel by activityViewModels<SharedViewModel>()

    private fun closeEditMode() {
        if (isEditModeEnabled) {
            // Inverts the current refreshing value. The !! requires that value to be set before
            // edit mode can be closed.
            tripStoreViewModel._refreshingLiveData.value = !tripStoreViewModel._refreshingLiveData.value!!
            updateMenuIcons()
            tripStoreViewModel.resetState()
        }
        // This runs even when edit mode was already off. The icon becomes trash, or back-done if
        // an item is still selected.
        enableEditDeleteIcon(true)
    }

    private suspend fun handleTripsPostLoginResponse() {
            // Emits whenever either flow changes. A resume is only considered once both are
            // Success.
            combine(
                tripStoreViewModel.upcomingState,
                tripStoreViewModel.pastState
            ) { updatedResponse, history ->
                updatedResponse to history
            }.collect { (updatedResponse, history) ->
                if (updatedResponse is Resource.Success && history is Resource.Success) {
                    // Data that is not a map becomes null, which counts as empty below.
                    val updatedData = (updatedResponse.data as? Map<*, *>)?.let { data ->
                        data as Map<String, List<TripPresentationModel>>
                    }
                    val historyData = (history.data as? Map<*, *>)?.let { data ->
                        data as Map<String, List<TripPresentationModel>>
                    }
                    // Needs at least one trip group in either list. Every qualifying emission
                    // launches another resume.
                    if ((!updatedData.isNullOrEmpty()) || (!historyData.isNullOrEmpty())) {
                        // Launched separately so the collect keeps receiving emissions while the
                        // resume runs.
                        lifecycleScope.launch {
                            resumeTripsPostLogin(this@TripStoreFragment)
                        }
                    }
                 }
                }
    }

    /**
     * A StateFlow collect never completes, so this suspends for the life of its coroutine and must
     * be launched on its own.
     */
    private suspend fun observeRefreshTrip(responseFlow: StateFlow<Resource<Boolean>>) {
        responseFlow.collect { result ->
            when (result) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // On success the trips are reloaded before the delete state is cleared. On
                    // error only the delete state is cleared. Loading and other states are
                    // ignored.
                    Timber.d("BackgroundProcess: Soft/Hard Refresh completed")
                    tripStoreViewModel.loadAllTrips()
                    tripStoreViewModel.resetDeleteState()
                }
                is Resource.Error -> {
                    Timber.d("BackgroundProcess: Soft/Hard Refresh Error")
                    tripStoreViewModel.resetDeleteState()
                }

                else -> {}
            }
        }
    }

    @Preview
    @Composable
    fun NotificationsSettingsPreview() {
        AppTheme(false, false) {
            TripTabs()
        }
    }

    @Composable
    fun TripTabs() {
        // Reset is shown until the flow produces its first value.
        val tripsState by tripStoreViewModel.upcomingState.collectAsState(initial = Resource.Reset())
        val historyState by tripStoreViewModel.pastState.collectAsState(initial = Resource.Reset())
        val tripDetailFlow  by tripStoreViewModel.tripDetailFlow.collectAsState()


        val upcomingTrips = (tripsState.data as? Map<*, *>)?.let { data ->
            data as Map<String, List<TripPresentationModel>>
        }
        val pastTrips = (historyState.data as? Map<*, *>)?.let { data ->
            data as Map<String, List<TripPresentationModel>>
        }

        // Delete is available when either tab has at least one group.
        val enableDelete = (upcomingTrips?.isNotEmpty() == true) || (pastTrips?.isNotEmpty() == true)
        // Written during composition, so every recomposition pushes the value. The observer in
        // getResourceKit copies it into the left toolbar button state.
        tripStoreViewModel.actionLiveData.value = enableDelete

        enableEditDeleteIcon(enableDelete)
        val tabContents = listOf<@Composable () -> Unit>({
            upcomingTrip(
                resourceKit,
                sharedPreferencesUtils,
                tripsState,
                {
                    // Delete requests act only in edit mode. When offline, the snackbar is shown
                    // and deleteTrips is not called.
                    if (isEditModeEnabled) {
                        if (!networkUtils.isNetworkAvailable()) {
                            showSnackBar(
                                offlineText,
                                EySnackbarType.Error
                            )
                        } else {
                            tripStoreViewModel.deleteTrips(UPCOMING_TRIP)
                        }
                    }
                },
                this@TripStoreFragment,
                {
                    if (isEditModeEnabled) {
                        if (!networkUtils.isNetworkAvailable()) {
                            showSnackBar(
                                offlineText,
                                EySnackbarType.Error
                            )
                        } else {
                            tripStoreViewModel.deleteTrips(PAST_TRIP)
                        }
                    }
                },
                null,
                {
                    // With no upcoming trips, the analytics flow type switches to
                    // PLAN_YOUR_ADVENTURE.
                    if (tripStoreViewModel.upcomingState.value.data.isNullOrEmpty()) {
                        sharedPreferencesUtils.saveFlowType(AdobeFlowType.PLAN_YOUR_ADVENTURE.value)
                    }
                }
            )
        }, {
            PastTrip(
                resourceKit,
                sharedPreferencesUtils,
                historyState,
                {
                    if (isEditModeEnabled) {
                        showSnackBar(
                            offlineText,
                            EySnackbarType.Error
                        )
                    }
                },
                null,
                {
                    if (tripStoreViewModel.pastState.value.data.isNullOrEmpty()) {
                        sharedPreferencesUtils.saveFlowType(AdobeFlowType.PLAN_YOUR_ADVENTURE.value)
                    }
                }
            )
        })

        EyTab(
            tabs = tabInfos,
            tabsContent = tabContents,
            selectedTabInfo = { tabInfo ->
                lifecycleScope.launch {
                    onTabInfoSelected(tabInfo, this@TripStoreFragment)
                }
            },
            labelNormalColor = colorResource(R.color.white),
            indicatorColor = colorResource(R.color.brand_colour),
            tabBackgroundColor = colorResource(R.color.brand_colour),
            labelSelectedColor = colorResource(R.color.brand_colour),
            enableReset = tripDetailFlow ?: -1
        )
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // Missing labels fall back to an empty string rather than null.
        offlineText = resourceKit.getLabel("offline_text") ?: ""
        tabInfos = listOf(
            TabInfo(resourceKit.getLabel("upcoming") ?: "", 0, 0),
            TabInfo(resourceKit.getLabel("past") ?: "", 1, 0)
        )
        val title = resourceKit.getLabel("trips")
        val toolbarUpdateListener = activity as? ToolbarUpdateListener
        // These are snapshot states captured by the toolbar lambda. Writes from onEdit, onRight
        // and the actionLiveData observer recompose the toolbar.
        var iconButtonStateLeft by mutableStateOf(false)
        val iconButtonStateRight by mutableStateOf(true)
        toolbarUpdateListener?.configureComposeToolbar {
            EyToolbar(
                toolbarModel = EyToolbarModel(
                    toolbarTitle = title.orEmpty(),
                    showBack = true,
                    showAward = true,
                    showEdit = isEditModeEnabled,
                    showAdd = !isEditModeEnabled,
                    showCancel = false,
                    showSave = false,
                    showInfo = false,
                    showBurger = false,
                    addIcon = addCloseMenuItem,
                    editIcon = editDeleteMenuItem,
                    leftButtonState = iconButtonStateLeft,
                    rightButtonState = iconButtonStateRight
                ),
                modifier = Modifier.background(colorResource(R.color.white)),
                onBack = {
                    closeEditMode()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                showComposeToolbar = true,
                onAdd = {
                    when {
                        // In edit mode the add button acts as cancel; updateMenuIcons shows
                        // ic_appbar_cancel then.
                        isEditModeEnabled -> {
                            closeEditMode()
                        }

                        else -> {
                            when {
                                // Unauthenticated users go to login with the upper-cased device
                                // language, e.g. "en" becomes "EN".
                                !isUserAuthenticated() -> launchLoginScreen(requireActivity(), MainActivity.ScreenRoute.Login.route,
                                    Triple("deviceLanguage", Locale.getDefault().language.uppercase(Locale.ROOT), null))
                                else -> {
                                    UIUtils.onLanguageSelected = false
                                    if (!UIUtils.onLanguageSelected) {
                                        UIUtils.isUserLoginSuccessFulForTrip = false
                                    }
                                    navigateTo(requireActivity(), MainActivity.ScreenRoute.AddTripBillPayment.route,
                                        Triple("flow", TRIPS, null))
                                }
                            }
                        }
                    }
                },
                onEdit = {
                    if (isEditModeEnabled && isItemSelected) {
                        // Edit mode with a selection deletes the selected trips and goes back.
                        // Edit mode without a selection only enables the left button. Outside edit
                        // mode, setting refreshing to true requests edit mode.
                        tripStoreViewModel.deleteSelectedTrips()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        iconButtonStateLeft = false
                    } else if (isEditModeEnabled) {
                        iconButtonStateLeft = true
                    } else {
                        iconButtonStateLeft = false
                        tripStoreViewModel._refreshingLiveData.value = true
                    }
                },
                onRight = {
                    iconButtonStateLeft = false
                    tripStoreViewModel._refreshingLiveData.value = false
                }
            )
        }
        // Registered each time the labels are applied, bound to the view lifecycle.
        tripStoreViewModel.actionLiveData.observe(viewLifecycleOwner) {
            iconButtonStateLeft = it
        }
    }

    @SuppressLint("UnrememberedMutableState")
    override fun initializeViews() {
        // Starts collecting delete results before the content is composed.
        observeViewModel()
        binding.composeView.setContent {
            AppTheme(false, false) {
                TripStoreContent(
                    this@TripStoreFragment
                )
            }
        }
        sharedPreferencesUtils.saveFlowType(AdobeFlowType.TRIPS.value)
        // A soft refresh runs once per view creation; onResume additionally reloads trips.
        tripStoreViewModel.refreshTrips("soft")

        tripStoreViewModel.refreshingLiveDataView.observe(viewLifecycleOwner) {
            isEditModeEnabled = it
            enableEditDeleteIcon(it)
        }
        tripStoreViewModel.selectionActive.observe(viewLifecycleOwner) {
            isItemSelected = it
            enableEditDeleteIcon(it)
        }

        tripStoreViewModel.deleteModeLiveDataView.observe(viewLifecycleOwner) {
            if (it) {
                // The count is read before launching, so later changes to selectedTrips do not
                // alter the snackbar text.
                val selectedTripsSize = tripStoreViewModel.selectedTrips.size
                lifecycleScope.launch {
                    showDeletedTripsSnackBar(this@TripStoreFragment, selectedTripsSize)
                }
                // After a delete, edit mode and the selection are both turned off.
                tripStoreViewModel._refreshingLiveData.value = false
                tripStoreViewModel.selectionActive.value = false
                enableEditDeleteIcon(it)
            }
            // Runs for both true and false values.
            updateMenuIcons()
        }
        updateMenuIcons()
        sharedTripViewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (it) {
                navigateToAddTripBottomSheet()
                // Reset so that a later observation of the same value does not open the sheet
                // again.
                sharedTripViewModel.resultLiveData.value = false
            }
        }
    }

    override fun onNewTripAdded(isPastTrip: Boolean?) {
        when (isPastTrip) {
            true -> {
                // 1 marks a past trip, 0 an upcoming one. A null flag returns without changing the
                // state.
                tripStoreViewModel.tripDetailState.value = 1
            }

            false -> {
                tripStoreViewModel.tripDetailState.value = 0
            }

            else -> {
                return
            }
        }
    }

    /**
     * Keyed on the passed value, not on isEditModeEnabled. False gives ic_back here, while
     * updateMenuIcons gives ic_trash outside edit mode.
     */
    private fun enableEditDeleteIcon(value: Boolean) {
        when {
            value && isItemSelected-> editDeleteMenuItem = R.drawable.ic_back_done
            value -> editDeleteMenuItem = R.drawable.ic_trash
            else -> editDeleteMenuItem = R.drawable.ic_back
        }
    }

    private fun navigateToAddTripBottomSheet() {
        val bottomSheetTag = "BottomSheet"
        val existingSheet = requireActivity().supportFragmentManager.findFragmentByTag(bottomSheetTag)
        // A visible sheet with this tag blocks a second one. A sheet that exists but is hidden
        // does not.
        if (existingSheet == null || !existingSheet.isVisible) {
            val addTripFragment = AddTripFragment.newInstance(this@TripStoreFragment, this@TripStoreFragment)
            addTripFragment.show(requireActivity().supportFragmentManager, bottomSheetTag)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            observeRefreshTrip(
                tripStoreViewModel.deleteResultFlow,
            )
        }
    }

    private fun updateMenuIcons() {
        editDeleteMenuItem = when {
            isEditModeEnabled && isItemSelected -> R.drawable.ic_back_done
            isEditModeEnabled-> R.drawable.ic_back
            else -> R.drawable.ic_trash
        }
        addCloseMenuItem = if (isEditModeEnabled) {
            R.drawable.ic_appbar_cancel
        } else {
            R.drawable.ic_plus
        }
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override fun addTripCallBack(tripId: String?) {
        tripStoreViewModel.loadAllTrips()
        lifecycleScope.launch {
            // tripId is sent as the record locator and may be null.
            val data = AdobeTripMessages.BOOKING_SUCCESSFULLY_ADDED.value
            tripStoreViewModel.sendAdobeAnalytics(
                adobeTrackActionModel = AdobeTrackActionModel(AdobeEventName.TRIP_ADDED.eventName,
                    AdobeLinkName.ADD.value,
                    AdobeLinkLocation.NAVIGATION.value), trackState = true, data = data, recordLocator = tripId
            )
        }
    }

    override fun onAddTripStatus(
        isTripAddSuccess: Boolean?,
        message: String?,
        statusType: EySnackbarType?
    ) {
        // Only a successful add with both a message and a type shows a snackbar. Other statuses
        // show nothing here.
        if (isTripAddSuccess == true && message != null && statusType != null) {
            UIUtils.showSnackBar(
                activity,
                message,
                statusType, true
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the progress dialog does not outlive the fragment's view.
        ProgressDialogUtil.dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        tripStoreViewModel.loadAllTrips()
    }

    override fun onStop() {
        super.onStop()
        // State is cleared on stop; onResume reloads the trips.
        tripStoreViewModel.resetState()
    }
}
