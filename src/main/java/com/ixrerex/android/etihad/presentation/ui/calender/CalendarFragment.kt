/*
 * Hosts a Compose calendar inside a fragment and drives the host activity's toolbar from it.
 * initializeViews reads the navigation arguments into subtitle and passenger state, then renders
 * CalenderMainUI. Choosing dates writes them to the shared search view model and navigates to the
 * search destination; month changes refresh the toolbar. The toolbar is built by updateToolbar on
 * resume and on month change, and by getResourceKit once labels arrive. Both skip drawing until
 * receiveArguments has set subTitleText.
 */
package com.ixrerex.android.etihad.presentation.ui.calender

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.FragmentCalenderBinding
import com.ixrerex.android.etihad.presentation.ui.calender.components.CalenderMainUI
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@AndroidEntryPoint
class CalendarFragment :
    Hilt_CalendarFragment<FragmentCalenderBinding>(FragmentCalenderBinding::inflate) {

    /**
     * Activity-scoped, so the search screen navigated to afterwards reads the same date state this
     * fragment writes.
     */
    private val searchViewModel: OnDSearchViewModel by activityViewModels()

    var passengers: String? = null

    private var subTitleText: String? = null

    override fun getCommonAnalyticsData(): MutableMap<String, String> {
        TODO("Not yet implemented")
    }

    override fun initializeViews() {
        // Must run before any toolbar build, because both toolbar paths draw nothing while
        // subTitleText is still null.
        receiveArguments()
        binding.composeView.apply {
            setContent {

                AppTheme(false, false) {

                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = colorResource(id = R.color.background_surface_color)
                    ) {

                        // Both callbacks ignore pricePerDay; only the dates change state or the
                        // toolbar.
                        CalenderMainUI(resourceKit,
                            searchViewModel,
                            onDatesUpdated = { startDate, endDate, pricePerDay ->
                                searchViewModel.updateTripTypeForDates(startDate, endDate)
                                navController.navigate(R.id.action_nav_search, null, getDefaultNavOptions(), null)
                            },
                            onMonthChanged = { startDate, endDate, pricePerDay ->
                                lifecycleScope.launch {
                                    // Launched in lifecycleScope because updateToolbar suspends.
                                    // Only startDate is passed, and it decides whether the Clear
                                    // action is offered.
                                    updateToolbar(startDate)
                                }
                            })
                    }
                }
            }
        }

    }



    /**
     * Update toolbar title and text with selected day
     */
    private suspend fun updateToolbar(departureDate: LocalDate?) {
        // If the host is not a HomeActivity, the safe cast yields null and the toolbar is left
        // untouched.
        val toolbarUpdateListener: ToolbarUpdateListener? = activity as? HomeActivity
        val clear = resourceKit.getLabel("clear")
        val dates = resourceKit.getLabel("dates")
         val passengersLabel = resourceKit.getLabel("passengers")
         val passenLabel = resourceKit.getLabel("passenger")

         // Clear is offered when either the passed date or the stored departure date exists.
         // Passing null therefore falls back to the view model state alone.
         val isItReset = (departureDate != null || searchViewModel.getSearchData().departureDate != null)

        toolbarUpdateListener?.configureComposeToolbar {
            if (subTitleText != null && dates != null && passengersLabel != null) {


                ToolbarWithTitle(
                    title = dates,
                    subTitle = subTitleText!!.plus(if (passengers == "1") passenLabel else passengersLabel),
                    actionText = if (isItReset) clear ?: "" else "",
                    onBackClick = { navController.navigateUp() },
                    onActionClick = {
                        if (isItReset) {
                            // Clears the shared search state, then rebuilds with null, so the
                            // Clear text disappears once no departure date remains.
                            searchViewModel.resetSearchState()
                            lifecycleScope.launch {
                                updateToolbar(null)
                            }
                        }
                    },

                    )
            }
        }
    }

    /**
     * Receive arguments from previous screen
     */
    private fun receiveArguments() {
        val subtitle = arguments?.getString("subTitle")
        passengers = arguments?.getString("passengersDetails")
        // Both arguments must be present, or no toolbar is drawn. For example, "X" and "2" become
        // "X · 2 ", and the trailing space separates the passenger label appended later.
        subTitleText = if (subtitle != null && passengers != null) subtitle + " · " + passengers + " " else null

    }

    override fun onResume() {
        super.onResume()
        // Rebuilds on every resume, so returning to this screen restores its title and Clear state
        // from the view model.
        lifecycleScope.launch {
            updateToolbar(null)
        }
    }

    /**
     * Builds a toolbar from the supplied labels with an empty action text, so Clear is not shown
     * here. Unlike updateToolbar, it requires the clear label but appends nothing when the
     * passenger label is missing.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val toolbarUpdateListener: ToolbarUpdateListener? = activity as? HomeActivity
         val dates = resourceKit.getLabel("dates")

        val clear = resourceKit.getLabel("clear")
        val passengersLabel = resourceKit.getLabel("passengers")
        val passenLabel = resourceKit.getLabel("passenger")

        toolbarUpdateListener?.configureComposeToolbar {
            // The singular label is chosen only when the argument is exactly "1"; any other value,
            // including null, takes the plural.
            val part = if (passengers == "1") passenLabel else passengersLabel
            if (subTitleText != null && clear != null && dates != null) {
                ToolbarWithTitle(
                    title = dates,
                    subTitle = subTitleText!!.plus(part ?: ""),
                    actionText = "",
                    onBackClick = { navController.navigateUp() },
                    onActionClick = {
                        searchViewModel.resetSearchState()
                        lifecycleScope.launch {
                            // After the reset, updateToolbar recomputes whether Clear should
                            // appear from the now-cleared view model.
                            updateToolbar(null)
                        }
                    },

                    )
            }
        }
    }




}
