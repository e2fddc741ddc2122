/*
 * Shows the user's upcoming and past trips in two Compose tabs, with a toolbar whose icons switch
 * between browsing and edit/delete mode. The fragment keeps edit and selection flags in sync from
 * TripStoreViewModel LiveData observers, and maps them to drawable ids held in Compose state. Trip
 * data flows from the view model's upcoming and past states into TripTabs, which also decides
 * whether deleting is possible. After a delete, the delete result flow reloads the trips. The
 * activity-scoped SharedViewModel opens the add-trip bottom sheet, whose callbacks come back
 * through AddTripCallBack and AddTripStatus.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf as stateOf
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
import com.ey.common.NetworkUtils
import com.ey.model.api.Resource
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.databinding.FragmentTripStoreBinding
import com.ixrerex.android.etihad.presentation.ui.UIUtils.showSnackBar
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SharedViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.loadAllTrips
import ey.material.components.presentation.atom.EyTab
import ey.material.components.presentation.atom.TabInfo
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.ui.theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment. The base class inflates FragmentTripStoreBinding, and the fragment
 * serves as both callback targets handed to AddTripFragment.
 */
@AndroidEntryPoint
class TripStoreFragment :
    Hilt_TripStoreFragment<FragmentTripStoreBinding>(FragmentTripStoreBinding::inflate), AddTripCallBack, AddTripStatus {

    /**
     * Mirrors refreshingLiveDataView and selectionActive; both updateMenuIcons and
     * enableEditDeleteIcon read these flags when picking icons.
     */
    internal var isEditModeEnabled = false
    internal var isItemSelected = false

    internal val tripStoreViewModel: TripStoreViewModel by viewModels()

    /**
     * Held as Compose int state, so any composable reading these drawable ids recomposes when the
     * mode changes.
     */
    internal var editDeleteMenuItem by mutableIntStateOf(R.drawable.ic_trash)
    internal var addCloseMenuItem by mutableIntStateOf(R.drawable.ic_plus)

    internal var offlineText by mutableStateOf("")

    private var tabInfos by mutableStateOf<List<TabInfo>>(emptyList())

    @Inject lateinit var networkUtils: NetworkUtils

    internal var isLoggedIn = true

    /**
     * Scoped to the activity, so another screen can ask this fragment to open the add-trip sheet
     * by setting resultLiveData to true.
     */
    private val sharedTripViewModel by activityViewModels<SharedViewModel>()

    /**
     * Leaves edit mode only if it is on. In every case it ends by setting the edit/delete icon to
     * its default, ic_trash.
     */
    internal fun closeEditMode() {
        if (isEditModeEnabled) {
            // Flips the refreshing flag. This needs the LiveData to already hold a value, because
            // !! throws on null.
            tripStoreViewModel.refreshingLiveData.value = !tripStoreViewModel.refreshingLiveData.value!!
            updateMenuIcons()
            tripStoreViewModel.resetState()
        }
        enableEditDeleteIcon(true)
    }

    internal suspend fun handleTripsPostLoginResponse() {
            // Acts only when both states are Success and at least one list has trips. For example,
            // an empty upcoming list with two past trips still launches the snackbar action, while
            // two empty lists do not.
            combine(
                tripStoreViewModel.upcomingState,
                tripStoreViewModel.pastState,
                UpcomingAndPastTripsPair()
            ).collect { (updatedResponse, history) ->
                if (updatedResponse is Resource.Success && history is Resource.Success) {
                    val updatedData = updatedResponse.data
                    val historyData = history.data
                    if ((!updatedData.isNullOrEmpty()) || (!historyData.isNullOrEmpty())) {
                        lifecycleScope.launch(block = PostLoginSnackbarAction(this@TripStoreFragment))
                    }
                 }
                }
    }

    /**
     * Success reloads every trip before clearing the delete state. Error only clears the state, so
     * the list stays as it was. Loading and all other states are ignored.
     */
    private suspend fun observeRefreshTrip(responseFlow: StateFlow<Resource<Any>>) {
        responseFlow.collect { result ->
            when (result) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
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
        // Resource.Reset is the initial value until the flows emit, so data is null at first and
        // counts as no trips.
        val tripsState by tripStoreViewModel.upcomingState.collectAsState(initial = Resource.Reset())
        val historyState by tripStoreViewModel.pastState.collectAsState(initial = Resource.Reset())
        val tripDetailFlow  by tripStoreViewModel.tripDetailFlow.collectAsState()


        val upcomingTrips = tripsState.data
        val pastTrips = historyState.data

        // Runs on every recomposition, so actionLiveData, and through it the toolbar's left icon,
        // follows the current lists.
        val enableDelete = (upcomingTrips?.isNotEmpty() == true) || (pastTrips?.isNotEmpty() == true)
        tripStoreViewModel.actionLiveData.value = enableDelete

        enableEditDeleteIcon(enableDelete)
        val tabContents = listOf<@Composable () -> Unit>({
            // A pull refreshes the trips (PullToRefreshAction); a sign-in from the empty screen
            // reloads them (LoginRefreshAction).
            UpcomingTrip(
                resourceKit,
                sharedPreferencesUtils,
                tripsState,
                PullToRefreshAction(this@TripStoreFragment),
                this@TripStoreFragment,
                LoginRefreshAction(this@TripStoreFragment),
                tripStoreViewModel,
                null
            )
        }, {
            // Unlike the upcoming tab, pull-to-refresh here always passes false.
            PastTrip(
                resourceKit,
                sharedPreferencesUtils,
                historyState,
                { PullToRefreshAction(this@TripStoreFragment).invoke(false) },
                tripStoreViewModel
            )
        })

        EyTab(
            tabs = tabInfos,
            pageContents = tabContents,
            onTabSelected = { tabInfo ->
                lifecycleScope.launch(block = TabSelectionAction(tabInfo, this@TripStoreFragment))
            },
            unselectedColor = colorResource(R.color.white),
            indicatorColor = colorResource(R.color.brand_colour),
            backgroundColor = colorResource(R.color.colorPrimary),
            selectedColor = colorResource(R.color.brand_colour),
            initialPage = tripDetailFlow ?: -1,
            pageCount = tabInfos.size
        )
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // A missing label falls back to an empty string, so the tabs and the offline text never
        // hold null.
        offlineText = resourceKit.getLabel("offline_text") ?: ""
        tabInfos = listOf(
            TabInfo(resourceKit.getLabel("upcoming") ?: "", 0, 0),
            TabInfo(resourceKit.getLabel("past") ?: "", 1, 0)
        )
        val title = resourceKit.getLabel("trips")
        val toolbarUpdateListener = activity as? ToolbarUpdateListener
        // These are snapshot states read by the toolbar: the edit/delete icon shows while there
        // are trips (actionLiveData), the add/close icon always.
        val iconButtonStateLeft = stateOf(false)
        val iconButtonStateRight = stateOf(true)
        val toolbar = TripStoreToolbar(title, this, iconButtonStateLeft, iconButtonStateRight)
        toolbarUpdateListener?.configureComposeToolbar { toolbar() }
        // Uses viewLifecycleOwner, so this needs the fragment view to exist. Otherwise the getter
        // throws IllegalStateException.
        tripStoreViewModel.actionLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(EditDeleteIconVisibilitySetter(iconButtonStateLeft))
        )
    }

    @SuppressLint("UnrememberedMutableState")
    override fun initializeViews() {
        // Starts collecting delete results before the first refresh is requested.
        observeViewModel()
        binding.composeView.setContent {
            AppTheme(false, false) { TripStoreSurfaceContent(this@TripStoreFragment)() }
        }
        sharedPreferencesUtils.setAnalyticsFlowType(AdobeFlowType.TRIPS.value)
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
                // Reads the count before the selection flags below are cleared, so the snackbar
                // reports the number of trips just deleted.
                val selectedTripsSize = tripStoreViewModel.selectedTrips.size
                lifecycleScope.launch(block = TripsDeletedSnackbarAction(this@TripStoreFragment, selectedTripsSize))
                tripStoreViewModel.refreshingLiveData.value = false
                tripStoreViewModel.selectionActiveLiveData.value = false
                enableEditDeleteIcon(it)
            }
            // Runs whether the flag is true or false, so the icons always match the latest edit
            // state.
            updateMenuIcons()
        }
        updateMenuIcons()
        // Resetting to false after opening stops the sheet from reopening when LiveData replays
        // its last value to a new observer.
        sharedTripViewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                navigateToAddTripBottomSheet()
                sharedTripViewModel.resultLiveData.value = false
            }
        }
    }

    override fun onNewTripAdded(isPastTrip: Boolean?) {
        when (isPastTrip) {
            true -> {
                // 1 marks a past trip, 0 an upcoming one (the tab to show). A null flag returns
                // without changing the state.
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
     * Uses a different mapping from updateMenuIcons. true with a selection gives ic_back_done,
     * true alone gives ic_trash, and false gives ic_back.
     */
    internal fun enableEditDeleteIcon(value: Boolean) {
        when {
            value && isItemSelected-> editDeleteMenuItem = R.drawable.ic_back_done
            value -> editDeleteMenuItem = R.drawable.ic_trash
            else -> editDeleteMenuItem = R.drawable.ic_back
        }
    }

    private fun navigateToAddTripBottomSheet() {
        val bottomSheetTag = "BottomSheet"
        // Looks up the sheet by tag in the activity's fragment manager, so repeated requests don't
        // stack a second sheet while one is visible.
        val existingSheet = requireActivity().supportFragmentManager.findFragmentByTag(bottomSheetTag)
        if (existingSheet == null || !existingSheet.isVisible) {
            val addTripFragment = AddTripFragment.newInstance(this@TripStoreFragment, this@TripStoreFragment)
            addTripFragment.show(requireActivity().supportFragmentManager, bottomSheetTag)
        }
    }

    private fun observeViewModel() {
        // The collection of a StateFlow never completes on its own, so it runs in the view's scope
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeRefreshTrip(
                tripStoreViewModel.deleteResultFlow,
            )
        }
    }

    /**
     * In edit mode, ic_back_done shows with a selection and ic_back without one. Outside edit mode
     * the icon is ic_trash. In the same way, the add/close icon is ic_appbar_cancel in edit mode
     * and ic_plus otherwise.
     */
    internal fun updateMenuIcons() {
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

    override fun addTripCallBack(tripId: String) {
        // Reloads the list right away. The analytics event is sent in a separate coroutine,
        // passing the trip id and the success message.
        tripStoreViewModel.loadAllTrips()
        lifecycleScope.launch {
            val data = com.ey.adobe.model.AdobeTripMessages.BOOKING_SUCCESSFULLY_ADDED.value
            tripStoreViewModel.sendAdobeAnalytics(
                AdobeTrackActionModel(eventName = AdobeEventName.TRIP_ADDED.eventName,
                    linkName = AdobeLinkName.ADD.value,
                    linkLocation = AdobeLinkLocation.NAVIGATION.value), true, data, tripId
            )
        }
    }

    override fun onAddTripStatus(
        isTripAddSuccess: Boolean?,
        message: String,
        statusType: EySnackbarType
    ) {
        // Only a true result shows the snackbar; false or null shows nothing.
        if (isTripAddSuccess == true) {
            activity?.showSnackBar(
                message,
                statusType, true
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any progress dialog when the view goes away, so it can't stay on screen
        // without this view.
        ProgressDialogUtil.dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, so trips added or changed elsewhere appear.
        tripStoreViewModel.loadAllTrips()
    }

    override fun onStop() {
        super.onStop()
        // Clears the view model state whenever the fragment stops. This pairs with the reload in
        // onResume.
        tripStoreViewModel.resetState()
    }
}
