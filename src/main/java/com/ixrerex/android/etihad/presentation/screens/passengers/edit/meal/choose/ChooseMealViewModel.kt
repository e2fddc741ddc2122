/*
 * Holds the state of a screen where one passenger picks a special meal for one trip.
 * FetchDetailsCoroutine reads itinerary, sets pnrPax and tripPassenger, and posts the list rows
 * through events. The picked row is kept in mealsDataHolder, and updateSaveEnabled turns it into
 * the save button state. SaveClickedCoroutine sends an edit request and feeds its result into
 * netResults. itinerary must be assigned before fetchDetails, and fetchDetails must reach the
 * passenger and trip before onSaveClicked, because the lateinit fields throw if read unset.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsResponse
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.LegPassenger
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.repositories.EditPaxDetailsRepository
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.data.MealTypesRepository
import com.ixrerex.android.etihad.data.repositories.i18n.MealsTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.MealsDataHolder
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class ChooseMealViewModel constructor(
    val stringProvider: StringProvider,
    val itineraryRepository: ItineraryRepository,
    val mealTypesRepository: MealTypesRepository,
    val mealsTranslationRepository: MealsTranslationRepository,
    val commonStorage: CommonStorage,
    val editPaxDetailsRepository: EditPaxDetailsRepository,
    val phoneNumberUtil: PhoneNumberUtil,
    val appPersistedStorage: AppPersistedStorage
) : BaseViewModel<BackNavigation>() {
    val saveButtonLabel = ObservableField(stringProvider.getLocaleString(R.string.edit_pax_save_button_label))
    val noSpecialMealLabel = stringProvider.getLocaleString(R.string.special_meal_selection_screen_no_special_meal_requested_cell_title)
    /**
     * Each post wraps a freshly built row list in an Event.
     */
    var events = MutableLiveData<Event<ArrayList<RvModelBase>>>()
    /**
     * A MediatorLiveData, so SaveClickedCoroutine can attach each repository result as a source
     * and re-emit it wrapped in an Event.
     */
    val netResults = MediatorLiveData<Event<NetResult<EditPaxDetailsResponse>>>()
    /**
     * Starts disabled, and only updateSaveEnabled changes it afterwards.
     */
    val saveEnabled = ObservableBoolean(false)
    /**
     * The current pick; while null, saving is disabled and a save would send an empty meal code.
     */
    var mealsDataHolder: MealsDataHolder? = null
    /**
     * Assigned by FetchDetailsCoroutine from the first leg of the chosen trip;
     * SaveClickedCoroutine reads its current meal and wheelchair request.
     */
    lateinit var tripPassenger: LegPassenger
    /**
     * Must be assigned from outside before either coroutine runs.
     */
    lateinit var itinerary: Itinerary
    lateinit var pnrPax: Passenger

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.meal_picker_screen_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    override fun onBackClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    /**
     * Does nothing until tripPassenger is assigned. With no pick, save is off. A real meal always
     * enables it. The "no special meal" pick enables it only when the passenger already has a
     * non-null request, so clearing one counts as a change. For example, with no request on file,
     * picking "no special meal" leaves save off.
     */
    fun updateSaveEnabled() {
        if (::tripPassenger.isInitialized) tripPassenger.run {
            var e = true
            mealsDataHolder?.let {
                if (it.isEmptyMeal()) {
                    e = specialMealRequest != null
                }
            } ?: run {
                e = false
            }
            saveEnabled.set(e)
        }
    }

    /**
     * Builds the rows for one passenger on one trip (FetchDetailsCoroutine) and posts them
     * through events.
     */
    suspend fun fetchDetails(passengerId: String, tripId: String) = FetchDetailsCoroutine(this, passengerId, tripId)()

    /**
     * Sends the picked meal (SaveClickedCoroutine); the result arrives through netResults.
     */
    suspend fun onSaveClicked() = SaveClickedCoroutine(this)()
}
