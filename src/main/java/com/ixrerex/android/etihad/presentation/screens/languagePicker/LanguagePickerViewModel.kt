/*
 * Builds the language rows for the picker and holds its toolbar and no-internet state. The init
 * block sets the toolbar title and a back action, and onBackClicked turns that back action into a
 * NAVIGATE_UP event. fetchLanguages reads the stored JSON list of locale codes on the IO
 * dispatcher. It maps each code through localesStorage into an RvModelLanguage and posts the
 * finished list wrapped in an Event.
 */
package com.ixrerex.android.etihad.presentation.screens.languagePicker

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.data.storage.data.LocalesStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * ViewModel for the LanguagePickerFragment.
 */
class LanguagePickerViewModel(
    stringProvider: StringProvider,
    val appPersistedStorage: AppPersistedStorage,
    val commonStorage: CommonStorage,
    val localesStorage: LocalesStorage
) : BaseViewModel<BackNavigation>() {

    /**
     * Values are set with postValue from a background coroutine, so observers receive the list on
     * the main thread.
     */
    var languagesLiveData = MutableLiveData<Event<ArrayList<RvModelBase>>>()
    /**
     * The fragment sets this when a different language is tapped while offline, and nothing in
     * this class resets it to false.
     */
    val noInternetVisible = ObservableBoolean(false)
    val noInternetTitle = stringProvider.getLocaleString(R.string.no_internet_title)
    val noInternetBody = stringProvider.getLocaleString(R.string.no_internet_body)

    init {
        toolbarHelper.run {
            title.set(stringProvider.getLocaleString(R.string.menu_toolbar_title_language))
            leftActionType = ToolbarLeftActionType.BACK
        }
    }

    override fun onBackClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    fun fetchLanguages() {
        viewModelScope.launch(Dispatchers.IO) {
            val localesListRaw = ArrayList<RvModelBase>()
            val localesJson = commonStorage.locales

            // The locale codes are kept as a JSON list of strings
            val localesList = try {
                // Moshi comes from the global Koin context rather than the constructor. If the
                // JSON is malformed or any step throws, the error is logged and localesList
                // becomes null, so no rows are built.
                GlobalContext.get()
                    .get<Moshi>().adapter<List<String>>(
                        Types.newParameterizedType(
                            List::class.java,
                            String::class.java
                        )
                    )
                    .fromJson(localesJson)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }

            // Each stored code becomes one row. A row is marked selected when its code equals the
            // persisted locale, so at most the current language is highlighted.
            localesList?.forEach {
                // The selected flag compares the persisted locale with the found item's locale
                // field, not with the raw stored code. Rows keep the order of the stored list.
                localesListRaw.add(
                    RvModelLanguage(
                        localesStorage.findLocaleItem(it).name,
                        localesStorage.findLocaleItem(it).localizedName,
                        localesStorage.findLocaleItem(it).locale,
                        appPersistedStorage.locale == localesStorage.findLocaleItem(it).locale
                    )
                )
            }

            // An empty list is still posted when parsing failed or no codes were stored, so the
            // fragment clears its rows instead of keeping old ones.
            languagesLiveData.postValue(Event(localesListRaw))

        }
    }

}
