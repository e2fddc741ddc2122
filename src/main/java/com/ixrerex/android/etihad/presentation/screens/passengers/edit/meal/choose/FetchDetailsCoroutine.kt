/*
 * Builds the rows of the meal picker for one passenger on one trip and posts them through the view
 * model's events. It starts with a "no special meal" row, then adds a header and meal rows for
 * each meal kind available to the passenger's type. The current request is marked as selected. If
 * the passenger, the trip or the leg passenger is not found, it returns without posting anything.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.findPassengerByPaxId
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.MealsDataHolder
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class FetchDetailsCoroutine constructor(
    private val viewModel: ChooseMealViewModel,
    private val passengerId: String,
    private val tripId: String
) {

    suspend operator fun invoke() {
        val list = ArrayList<RvModelBase>()
        viewModel.itinerary.run {
            val pnrPass = findPassengerByPaxId(passengerId)
            if (pnrPass == null) return
            // Set before the trip lookup, so pnrPax can be updated even when the trip is missing.
            viewModel.pnrPax = pnrPass

            (findTripByFlightId(tripId) ?: return).run {

                // Only the first leg's passenger record is used for the whole trip; first() throws
                // if the trip has no legs.
                val legPas = legs.first().passengers.find { it.id == passengerId }
                if (legPas == null) return
                viewModel.tripPassenger = legPas

                val mealNameFormatted = viewModel.noSpecialMealLabel

                // Blank meal fields mark this row; it is selected when the current request is null
                // or empty.
                val mealDataHolder = MealsDataHolder(passengerId, "", "", "")
                list.add(RvModelChooseMeal(mealNameFormatted, viewModel.tripPassenger.specialMealRequest.isNullOrEmpty(), mealDataHolder))
                val nowInUtc = LocalDateTime.now(ZoneOffset.UTC)
                // True while departure minus the cutoff is still after the current UTC time; for
                // example, with departure at 14:00 and a cutoff of 1440 minutes, it is true only
                // until 14:00 the day before. It gates the KSML rows below.
                val showHalal = legs.first().departure.getScheduleDateTime().minusMinutes(viewModel.commonStorage.kosherMealCutoffMinutes.toLong()).isAfter(nowInUtc)
                val passengerType = viewModel.pnrPax.type
                // A meal is kept when any of its availability entries equals the passenger type
                // value, ignoring case.
                val mealTypes = viewModel.mealTypesRepository.mealTypesList
                    .filter { it.availability.any { a -> a.equals(passengerType.value, ignoreCase = true) } }

                // groupBy keeps kinds in their first-appearance order. A header is still added
                // when all of its meals are skipped, for example a kind holding only KSML after
                // the cutoff.
                mealTypes.groupBy { it.kind }.forEach { (type, meals) ->
                    val title = when (type) {
                        "MEDICAL_DIETARY" -> viewModel.stringProvider.getLocaleString(R.string.meal_type_medical_dietary)
                        "CHILDREN" -> viewModel.stringProvider.getLocaleString(R.string.meal_type_children)
                        "RELIGIOUS" -> viewModel.stringProvider.getLocaleString(R.string.meal_type_religous)
                        "BABY_MEAL" -> viewModel.stringProvider.getLocaleString(R.string.meal_type_baby)
                        else -> type
                    }
                    list.add(RvModelChooseMealHeader(title))
                    meals.forEach {
                        // The KSML comparison ignores case.
                        if (!it.key.equals("KSML", true) || showHalal) {
                            val translatedMealValue = viewModel.mealsTranslationRepository.translate(it.key)
                            val mealDataHolder = MealsDataHolder(passengerId, it.key, it.kind, translatedMealValue)
                            // Selected only when the current request equals the meal key exactly,
                            // with case counted.
                            list.add(RvModelChooseMeal(translatedMealValue, viewModel.tripPassenger.specialMealRequest == it.key, mealDataHolder))
                        }
                    }
                }
            }
        }

        // postValue allows this to run off the main thread; the early returns above skip this
        // post.
        viewModel.events.postValue(Event(list))
    }

}
