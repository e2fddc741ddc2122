/*
 * Holds the edit state for the notification-preferences popup: a baseline consent profile, an
 * editable copy of it, and localized popup strings that are read once at construction.
 * instantiateView must run before the other methods, since both profiles are lateinit and reading
 * them earlier throws. setPreferenceChecked toggles options on the copy and recomputes hasChanges
 * against the baseline. onUpdatePreferencesClicked sends the copy to the consents repository and
 * passes the results out through updateResult.
 */
package com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.data.repositories.ConsentsRepository
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.preferences.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationPreferencesViewModel(
    stringProvider: StringProvider,
    private val consentsRepository: ConsentsRepository,
) : BaseViewModel<BackNavigation>() {
    /**
     * Baseline profile; it is never edited here, so hasChanges can compare against it.
     */
    lateinit var initialConsentProfile: ConsentProfile
    /**
     * Edited copy that the checkboxes change and that is sent when the user saves.
     */
    lateinit var consentProfile: ConsentProfile
    /**
     * Each repository result arrives wrapped in an Event, so an observer can handle a given result
     * once.
     */
    val updateResult = MediatorLiveData<Event<NetResult<*>>>()

    val popupTitle = stringProvider.getLocaleString(R.string.notification_preferences_popup_title)
    val popupDescription = stringProvider.getLocaleString(R.string.notification_preferences_popup_description)
    val popupNews = stringProvider.getLocaleString(R.string.notification_preferences_popup_news)
    val popupResearchFeedback = stringProvider.getLocaleString(R.string.notification_preferences_popup_research_feedback)
    val popupProductsOffers = stringProvider.getLocaleString(R.string.notification_preferences_popup_products_offers)
    val popupUpdate = stringProvider.getLocaleString(R.string.notification_preferences_popup_update)
    val popupCancel = stringProvider.getLocaleString(R.string.notification_preferences_popup_cancel)

    val isLoading = ObservableBoolean(false)
    val isSaving = ObservableBoolean(false)
    val isSuccess = ObservableBoolean(false)
    val hasChanges = ObservableBoolean(false)

    /**
     * Shows the given profile as the starting state and a copy of it as the edited state, so
     * nothing counts as changed yet.
     */
    fun instantiateView(profile: ConsentProfile) {
        initialConsentProfile = profile
        // Each option is copied, so setting a value in setPreferenceChecked changes only this
        // profile's options and leaves the baseline's options untouched.
        consentProfile = ConsentProfile(profile.type, profile.options.map { it.copy() })
        hasChanges.set(false)
    }

    fun setPreferenceChecked(preference: Preferences, isChecked: Boolean) {
        // Only the first option whose code equals preference.value is changed. If no option
        // matches, nothing is changed, but hasChanges is still recomputed.
        consentProfile.options.find { it.code == preference.value }?.apply {
            value = isChecked
        }

        // Uses ConsentProfile equality. Toggling an option and then toggling it back sets
        // hasChanges to false again if that equality compares options by value.
        hasChanges.set(consentProfile != initialConsentProfile)
    }

    fun onUpdatePreferencesClicked() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // MediatorLiveData.addSource must run on the main thread, hence the switch to
                // Dispatchers.Main. Each patch result is relayed into updateResult.
                updateResult.addSource(consentsRepository.patchConsents(consentProfile)) { updateResult.value = Event(it) }
            }
        }
    }
}
