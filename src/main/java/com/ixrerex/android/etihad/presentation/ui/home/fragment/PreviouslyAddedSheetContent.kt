/*
 * Composable content for a sheet listing previously added, unpaid ancillary items. It derives the
 * price and delete categories from the shared Unpaid state and passes them, with three callbacks,
 * to PreviouslyAddedItemSheetContent. Close and pay both launch sheetState.d(), clear the state
 * and reset the initial-load flag. Pay first copies the fragment's PNR, last name and flight ID
 * into the check-in view state, then stores ancillaries and navigates to payment.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.feature.ancillary.Unpaid
import com.ixrerex.android.etihad.presentation.ui.checkin.CheckInViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.PreviouslyAddedItemSheetContent
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util.ServiceTypeMapper
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviouslyAddedSheetContent(
    private val state: MutableState<Unpaid?>,
    private val homeViewState: State<HomeViewState?>,
    private val scope: CoroutineScope,
    private val fragment: HomeFragment,
    private val sheetState: SheetState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Both the unpaid state and the home view state must be non-null whenever this is
        // composed, or the !! assertions throw.
        val texts = homeViewState.value!!.texts
        val priceData = ServiceTypeMapper.calculatePrice(true, state.value!!)
        val deleteData = ServiceTypeMapper.buildDeleteCategories(state.value!!, homeViewState.value!!.texts, true)

        // Deleting categories passes the journey ID, or an empty string when it is null, and
        // leaves the sheet and state as they are.
        return PreviouslyAddedItemSheetContent(
            texts = texts,
            priceData = priceData,
            itemsList = deleteData,
            onClose = {
                scope.launch { sheetState.d() }
                state.value = null
                fragment.homeViewModel.setInitialLoadComplete(false)
            },
            onPayAndCheckIn = {
                val viewState = fragment.checkInViewModel.viewState.value as CheckInViewState
                val derivedState = fragment.derivedHomeViewState
                viewState.recordLocator = derivedState?.pnr
                viewState.lastName = derivedState?.lastName
                viewState.flightId = derivedState?.flightId

                scope.launch { sheetState.d() }
                state.value = null
                fragment.homeViewModel.setInitialLoadComplete(false)
                fragment.homeViewModel.updateAncillaryIntoDB(derivedState?.pnr ?: "", false)
                fragment.navigateToPaymentPage(fragment.journeyID)
            },
            onDeleteCategoryServices = { categories ->
                fragment.homeViewModel.deleteAllPreviouslyAddedAncillaryData(
                    fragment.journeyID ?: "",
                    categories,
                )
            }
        )
    }
}
