/*
 * Holds the chooser's state. The items and the chosen id travel as Event-wrapped LiveData values,
 * the title and apply-button text are localized once at construction, and an observable flag
 * records whether anything is selected.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.data.repositories.data.GenderRepository
import com.ixrerex.android.etihad.data.repositories.i18n.GenderTranslationRepository
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel

class GenderChooserViewModel(
    stringProvider: StringProvider,
    val genderRepository: GenderRepository,
    val genderTranslationRepository: GenderTranslationRepository
) : BaseViewModel<EmptyNavigation>() {

    /**
     * Filled by the fragment from its arguments and read back by the fragment's own observer.
     */
    var chooserItems: MutableLiveData<Event<List<RvModelGender>>> = MutableLiveData()

    /**
     * Receives the id of the selected item when the apply button is pressed.
     */
    var selectedGenderId: MutableLiveData<Event<String>> = MutableLiveData()

    val title: String = stringProvider.getLocaleString(R.string.select_gender_screen_title)
    val applyButtonText: String = stringProvider.getLocaleString(R.string.select_gender_apply_button)

    /**
     * Starts true, then is overwritten by the fragment's selection listener each time the item
     * list is delivered.
     */
    val hasSelection: ObservableBoolean = ObservableBoolean(true)

}
