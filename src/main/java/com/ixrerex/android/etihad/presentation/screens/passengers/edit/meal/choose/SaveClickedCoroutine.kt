/*
 * Sends the picked meal as a passenger edit request. It builds a single PassengersInfo from pnrPax
 * and tripPassenger that carries the old and new meal codes and repeats the current wheelchair
 * code as both old and new. The repository's returned LiveData is then attached to netResults on
 * the main thread. It relies on fetchDetails having already set pnrPax and tripPassenger.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.findInfantById
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.EditPassengerRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveClickedCoroutine constructor(
    private val viewModel: ChooseMealViewModel,
) {

    suspend operator fun invoke() {
        viewModel.itinerary.run {
            val requestBuilder = EditPassengerRequestBuilder(pnr, trips.size, viewModel.phoneNumberUtil, viewModel.appPersistedStorage)
            val meal = viewModel.mealsDataHolder
            // adultId is filled only when this passenger's type in the itinerary is infant, with
            // the id that findInfantById returns; otherwise it is null.
            val infant = if (passengers.find { it.id == viewModel.pnrPax.id }?.type == Passenger.Type.infant) findInfantById(viewModel.pnrPax.id)?.id else null
            // A missing pick or a missing current request is each sent as an empty string.
            requestBuilder.addPassenger(
                EditPassengerRequestBuilder.PassengersInfo(
                    firstName = viewModel.pnrPax.firstName,
                    lastName = viewModel.pnrPax.lastName,
                    title = viewModel.pnrPax.title,
                    passengerId = viewModel.pnrPax.id,
                    adultId = infant,
                    meal = meal?.mealCode ?: "",
                    oldMeal = viewModel.tripPassenger.specialMealRequest ?: "",
                    wheelchair = viewModel.tripPassenger.wheelchairRequest?.code,
                    oldWheelchair = viewModel.tripPassenger.wheelchairRequest?.code
                )
            )
            requestBuilder.build().run {
                viewModel.editPaxDetailsRepository.editPaxDetail(this).run {
                    // MediatorLiveData.addSource must be called on the main thread, so the switch
                    // is required here.
                    withContext(Dispatchers.Main) {
                        // Each value the request emits is wrapped in a new Event before it reaches
                        // observers.
                        viewModel.netResults.addSource(this@run) { viewModel.netResults.value = Event(it) }
                    }
                }

            }

        }

    }

}
