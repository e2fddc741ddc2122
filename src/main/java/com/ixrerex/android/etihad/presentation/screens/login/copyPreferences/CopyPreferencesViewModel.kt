/*
 * Supplies the localized texts for the apply and deny guest-preference modals and records a
 * marketing-preferences analytics state when created. On confirm it either asks for navigation to
 * the preference page or patches consents through the repository. Each repository result is
 * forwarded into consentResult as an Event for the fragment to consume once. consentProfile is
 * lateinit, so it must be set before confirm runs the patch branch, or reading it throws.
 */
package com.ixrerex.android.etihad.presentation.screens.login.copyPreferences

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.CopyPreferencesNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.data.repositories.ConsentsRepository
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.preferences.ConsentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CopyPreferencesViewModel(
    stringProvider: StringProvider,
    private val consentsRepository: ConsentsRepository
) : BaseViewModel<CopyPreferencesNavigation>() {

    /**
     * When true, confirm only navigates to the preference page and sends no patch.
     */
    var preferencesApplied: Boolean = false

    lateinit var consentProfile: ConsentProfile

    /**
     * The apply texts are observable fields, so the bound layout refreshes whenever they are
     * replaced. The deny texts are plain values.
     */
    val applyTitle =
        ObservableField(stringProvider.getLocaleString(R.string.apply_guest_preferences_popup_title))
    val applyDescription =
        ObservableField(stringProvider.getLocaleString(R.string.apply_guest_preferences_popup_description))

    val applyConfirmText =
        ObservableField(stringProvider.getLocaleString(R.string.apply_guest_preferences_popup_confirm))
    val applyCancelText =
        ObservableField(stringProvider.getLocaleString(R.string.apply_guest_preferences_popup_cancel))
    val isTermsVisible = ObservableBoolean(true)
    val applyTermsText =
        stringProvider.getLocaleString(R.string.apply_guest_preferences_popup_terms_conditions)

    /** Set once the cancel link has swapped the texts to the deny ("no thanks") modal. */
    var isNoThanksModalShown = false

    val denyTitle = stringProvider.getLocaleString(R.string.deny_guest_preferences_popup_title)
    val denyDescription =
        stringProvider.getLocaleString(R.string.deny_guest_preferences_popup_description)
    val denyConfirmText =
        stringProvider.getLocaleString(R.string.deny_guest_preferences_popup_confirm)
    val denyCancelText =
        stringProvider.getLocaleString(R.string.deny_guest_preferences_popup_cancel)

    /**
     * A MediatorLiveData is used so the LiveData returned by the repository can be attached as a
     * source.
     */
    val consentResult = MediatorLiveData<Event<NetResult<*>>>()

    /**
     * Analytics are tracked once per view model instance, not on each view recreation.
     */
    init {
        AnalyticsTask.Builder()
            .setPageType(AnalyticsTask.PageType.APP)
            .setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
            .build().trackState(AnalyticsTask.State.MARKETING_PREFERENCES_MODAL)
    }

    fun onConfirmClicked() {
        // The work runs on the main dispatcher because addSource and assigning value on LiveData
        // must happen on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (preferencesApplied) {
                postNavigation(CopyPreferencesNavigation.PREFERENCE_PAGE)
            } else withContext(Dispatchers.Main) {
                // Each confirm in the patch branch attaches the repository's returned LiveData as
                // a source. The patched profile uses the EY consent type and copies only the
                // options from consentProfile.
                consentResult.addSource(
                    consentsRepository.patchConsents(
                        ConsentProfile(
                            type = ConsentType.EY.value,
                            options = consentProfile.options
                        )
                    )
                ) { consentResult.value = Event(it) }
            }
        }
    }
}
