/*
 * Holds the state of the cabin-class sheet: which of three selection markers is visible, the
 * chosen type, and the localized texts the layout binds to. The fragment calls setClassOfService
 * with its argument, then observes classOfServiceEvent and forwards its holder to the shared view
 * model.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType

class BookingSelectClassOfServiceViewModel(stringProvider: StringProvider) : BaseViewModel<EmptyNavigation>() {
    var requestId: String? = null
    val classOfServiceEvent = MutableLiveData<Event<ClassOfServiceHolder>>()
    var selectedType = ClassOfServiceType.ECONOMY

    /**
     * Each marker starts INVISIBLE, so none shows until setClassOfService runs, even though
     * selectedType already defaults to ECONOMY.
     */
    val economySelected = ObservableInt(View.INVISIBLE)
    val businessSelected = ObservableInt(View.INVISIBLE)
    val firstSelected = ObservableInt(View.INVISIBLE)

    /**
     * Labels are resolved once, when the view model is built, and are not re-read afterwards.
     */
    val cabinClassTitle: String = stringProvider.getLocaleString(R.string.booking_screen_select_cabin_class_title)
    val economyLabel: String = stringProvider.getLocaleString(R.string.booking_screen_class_type_economy)
    val businessLabel: String = stringProvider.getLocaleString(R.string.booking_screen_class_type_business)
    val firstLabel: String = stringProvider.getLocaleString(R.string.booking_screen_class_type_first)
    val continueButtonLabel: String = stringProvider.getLocaleString(R.string.select_class_continue_button)


    fun setClassOfService(type: ClassOfServiceType) {
        // Clearing all three markers first keeps at most one visible, so a later call never leaves
        // the previous choice marked.
        economySelected.set(View.INVISIBLE)
        businessSelected.set(View.INVISIBLE)
        firstSelected.set(View.INVISIBLE)
        when (type) {
            (ClassOfServiceType.ECONOMY) -> economySelected.set(View.VISIBLE)
            (ClassOfServiceType.BUSINESS) -> businessSelected.set(View.VISIBLE)
            (ClassOfServiceType.FIRST) -> firstSelected.set(View.VISIBLE)
            else -> Unit
        }
        // Any value outside the three handled branches still becomes selectedType but leaves every
        // marker invisible; for example, FIRST sets only firstSelected to VISIBLE and selectedType
        // to FIRST.
        selectedType= type
    }

}
