/*
 * Supplies the language sheet's state: supported locale codes read from JSON in `CommonStorage`,
 * an initial selection, localized labels, and the options LiveData the fragment both fills and
 * observes. `selectedLanguage` is set in `init` and later overwritten by dropdown clicks.
 * `localePromptSeen` mirrors a persisted first-enter flag.
 */
package com.ixrerex.android.etihad.presentation.screens.languageSelection

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.FirstEnterLocaleNavigation
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.data.storage.data.LocalesStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Locale
import org.koin.core.context.GlobalContext
import timber.log.Timber

class FirstEnterLocaleViewModel(
    stringProvider: StringProvider,
    private val  appStorage: AppPersistedStorage,
    commonStorage: CommonStorage,
    val localesStorage: LocalesStorage
) : BaseViewModel<FirstEnterLocaleNavigation>() {

    val languageCodes: List<String>
    val skipLabel = stringProvider.getLocaleString(R.string.first_enter_language_skip_label)
    val nextLabel = stringProvider.getLocaleString(R.string.first_enter_language_next_button)
    val descriptionText = stringProvider.getLocaleString(R.string.first_choose_language_screen_description)
    val localeOptions = MutableLiveData<Event<List<ArrayAdapterLanguageSpin.Item>>>()
    /**
     * Stays empty only until `init` sets it from the device language or the stored locale.
     */
    var selectedLanguage = ""

    /** Raised when the sheet is closed, skipped or confirmed; kept as the stored first-enter flag. */
    val localePromptSeen = object : ObservableBoolean(appStorage.firstEnterDone) {
        // Each write is also persisted, so the flag's starting value comes from storage on the
        // next launch.
        override fun set(value: Boolean) {
            super.set(value)
            appStorage.firstEnterDone = value
        }
    }

    init {
        val localesJson = commonStorage.locales
        // Parses a JSON array of strings with the Moshi instance from Koin. Both a null parse
        // result and any exception fall back to an empty list, which leaves the sheet with no
        // options.
        languageCodes = try{
            val moshi = GlobalContext.get().get<Moshi>()
            val listType = Types.newParameterizedType(List::class.java, String::class.java)
            val adapter: JsonAdapter<List<String>> = moshi.adapter(listType)
            adapter.fromJson(localesJson)?:emptyList()
        }catch(e: Exception){
            Timber.d(e)
            emptyList<String>()
        }
        // Example: with device language `ar` and codes `["en_US", "ar_AE"]`, the first code
        // containing `ar` is `ar_AE`, and splitting on `_` gives `ar`.
        val deviceLenguaCode=  languageCodes.find { it.contains(Locale.getDefault().language ?: "") }?.split("_")?.firstOrNull()
        // The stored app locale is used when no code matches the device language.
        selectedLanguage= deviceLenguaCode ?: appStorage.locale
    }
}
