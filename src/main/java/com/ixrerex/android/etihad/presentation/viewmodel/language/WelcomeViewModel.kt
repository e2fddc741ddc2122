/*
 * Holds the welcome and regional-settings screen state: the chosen country and language, whether
 * the notifications permission prompt was handled, and the progress of translation-file downloads.
 * The code lookups and the permission check go through WelcomeRepository and post their results
 * into LiveData. The two download paths report Loading, Success or Error through separate
 * StateFlows, one for the welcome screen and one for settings. applyRegionalSelection pushes the
 * current choices into a SelectCountryLanguageViewModel. clearHomePageBannerDB compares new codes
 * with those stored in shared preferences before it touches the banner cache.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.cache.roomdb.repository.HomeBannerCacheRepository
import com.ey.common.constants.RegionalSettingsDisplayMode
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.resource.Country
import com.ey.model.resource.Language
import com.ixrerex.android.etihad.domain.repository.language.WelcomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val welcomeRepository: WelcomeRepository,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val homeBannerCacheRepository: HomeBannerCacheRepository
) : EyBaseViewModel() {
    /**
     * Written once by init and stays null until the repository check finishes.
     */
    private val _allowNotificationsStatus = MutableLiveData<Boolean?>()
    private val _selectedCountry = MutableLiveData<Country?>()
    private val _selectedLanguage = MutableLiveData<Language?>()
    /** The country and language chosen on the welcome / regional settings screens. */
    val selectedCountry: LiveData<Country?> get() = _selectedCountry
    val selectedLanguage: LiveData<Language?> get() = _selectedLanguage

    // Holds the status LiveData itself as its value
    private val _allowNotificationsStatusDisplay = MutableLiveData<LiveData<Boolean?>>(_allowNotificationsStatus)
    /**
     * The outer value is the status LiveData itself, so observers must also observe that inner
     * LiveData to get the Boolean.
     */
    val allowNotificationsStatus: LiveData<LiveData<Boolean?>> get() = _allowNotificationsStatusDisplay

    private val _languageUpdateState = MutableStateFlow<Resource<Unit>?>(null)
    /** The welcome screen clears it (null) once it has acted on a finished download. */
    val languageUpdateState: MutableStateFlow<Resource<Unit>?> = _languageUpdateState
    private val _settingsUpdateState = MutableStateFlow<Resource<Unit>?>(null)
    val settingsUpdateState: StateFlow<Resource<Unit>?> = _settingsUpdateState
    /**
     * Set only when a settings download reaches 100, and reset at the start of each settings
     * download so an earlier completion cannot mark a new one ready.
     */
    private var settingsUpdatePending = false

    var translations: Map<String, String>? = null
    private val _languageChangeState = MutableStateFlow<Boolean>(false)
    val languageChangeFlow = _languageChangeState.asStateFlow()
    private val _countryChangeState = MutableStateFlow<Boolean>(false)
    val countryChangeFlow = _countryChangeState.asStateFlow()

    init {
        launchSafely {
            // A null answer from the repository counts as not handled.
            val isAllowNotificationsPermissionsHandled = welcomeRepository.isAllowNotificationsPermissionsHandled() ?: false
            _allowNotificationsStatus.value = isAllowNotificationsPermissionsHandled
        }
    }

    /**
     * Both codes are optional, and a null code skips its comparison. The stored values are read
     * from the "language" and "ey_country" preference keys on the IO dispatcher.
     */
    fun clearHomePageBannerDB(selectedLanguageCode: String? = null, selectedCountryCode: String? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val storedLanguageCode = sharedPreferencesUtils.getString(
                    "language",
                    null
                )

                // Clear cache if language has changed
                if (selectedLanguageCode != null && selectedLanguageCode != storedLanguageCode) {
                    // Collects the banner list flow and logs once for each emission; only a
                    // language change also sets the "is_language_changed" flag afterwards.
                    homeBannerCacheRepository.getHomeBannerList().collect { resource ->
                        Timber.d("Home page Banner DB cleared")
                    }
                    sharedPreferencesUtils.putBoolean(
                        "is_language_changed",
                        true
                    )
                }

                val storedCountryCode = sharedPreferencesUtils.getString(
                    "ey_country",
                    null
                )

                // Clear cache if country has changed
                if (selectedCountryCode != null && selectedCountryCode != storedCountryCode) {
                    // A country change only collects the banner flow and does not set the
                    // language-changed flag.
                    homeBannerCacheRepository.getHomeBannerList().collect { resource ->
                        Timber.d("Home page Banner DB cleared")
                    }
                }
            }
        }
    }

    /**
     * Posts Success only when the pending flag was set by a progress of 100.
     */
    private fun notifySettingsReady() {
        // Settings are reported ready once the download has reached 100.
        if (settingsUpdatePending) {
            _settingsUpdateState.value = Resource.Success(Unit)
        }
    }

    fun getCountryByCode(byCode: String) {
        launchSafely {
            val countries = welcomeRepository.getCountries()
            // Picks the first country whose code matches; a null list or no match stores null.
            _selectedCountry.value = countries?.firstOrNull { it?.code == byCode }
        }
    }

    fun getLanguageByCode(byCode: String) {
        launchSafely {
            val languages = welcomeRepository.getLanguages()
            _selectedLanguage.value = languages?.firstOrNull { it?.code == byCode }
        }
    }

    /**
     * In COUNTRY mode the pair comes from the selected language, and otherwise from the selected
     * country; a missing name or code becomes an empty string.
     */
    fun getSelectedNameAndCode(regionalSettingsDisplayMode: RegionalSettingsDisplayMode): Pair<String, String> {
        return if (regionalSettingsDisplayMode == RegionalSettingsDisplayMode.COUNTRY) {
            Pair(_selectedLanguage.value?.name?:"", _selectedLanguage.value?.code?:"")
        } else {
            Pair(_selectedCountry.value?.name?:"", _selectedCountry.value?.code?:"")
        }
    }

    fun applyRegionalSelection(
        regionalSettingsDisplayMode: RegionalSettingsDisplayMode,
        code: String,
        name: String,
        selectCountryLanguageViewModel: SelectCountryLanguageViewModel,
        welcomeViewModel: WelcomeViewModel
    ) {
        // Country mode passes the new code and name plus the current country code of
        // welcomeViewModel, then copies this view model's language into languageLoadingState; the
        // other mode does the same for languages and countryLoadingState.
        when (regionalSettingsDisplayMode) {
            RegionalSettingsDisplayMode.COUNTRY -> {
                selectCountryLanguageViewModel.getCountriesByCode(code, name, welcomeViewModel._selectedCountry.value?.code?:"")
                selectCountryLanguageViewModel.languageLoadingState.value = _selectedLanguage.value
            }
            else -> {
                selectCountryLanguageViewModel.getLanguagesByCode(code, name, welcomeViewModel._selectedLanguage.value?.code?:"")
                selectCountryLanguageViewModel.countryLoadingState.value = _selectedCountry.value

            }
        }
        // The search text is cleared after either branch.
        selectCountryLanguageViewModel.searchQuery = ""
    }

    fun updateLanguageData() {
        viewModelScope.launch {
            _languageUpdateState.value = Resource.Loading()
            try {
                // Each progress callback replaces the state: for example, 40 gives Loading and 100
                // gives Success.
                welcomeRepository.downloadTranslationFile { progress ->
                    _languageUpdateState.value = if (progress == 100)
                        Resource.Success(Unit)
                    else Resource.Loading()
                }
            } catch (e: Exception) {
                // An exception with no message yields the fixed "An error occurred" text.
                _languageUpdateState.value = Resource.Error(e.message ?: "An error occurred")
            }
        }
    }

    fun updateLanguageDataForSettings() {
        viewModelScope.launch {
            _settingsUpdateState.value = Resource.Loading()
            settingsUpdatePending = false
            try {
                welcomeRepository.downloadTranslationFile { progress ->
                        if (settingsUpdateState.value !is Resource.Success)
                            _settingsUpdateState.value = Resource.Loading()
                    // Reaching 100 sets the flag first, since notifySettingsReady posts Success
                    // only when the flag is true.
                    if (progress == 100) {
                        settingsUpdatePending = true
                        notifySettingsReady()
                    }
                }
            } catch (e: Exception) {
                _settingsUpdateState.value = Resource.Error(e.message ?: "An error occurred")
            }
        }
    }
}
