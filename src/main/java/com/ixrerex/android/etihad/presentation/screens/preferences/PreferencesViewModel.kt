/*
 * Backs a consent preferences screen. Construction loads the no-internet strings, sets a
 * back-arrow toolbar with its title, and requests consents from the repository. updatePreferences
 * later sends localConsent back through the repository. Each repository call runs on the IO
 * dispatcher, and its returned source is then bridged on the main thread into a MediatorLiveData
 * that the screen observes.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.data.repositories.ConsentsRepository
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreferencesViewModel(private val stringProvider: StringProvider,
                           private val consentsRepository: ConsentsRepository) : BaseViewModel<BackNavigation>() {

    val rvItems = MutableLiveData<ArrayList<RvModelBase>>()
    /**
     * This must be assigned before updatePreferences runs; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localConsent : ConsentProfile

    val draftPreferences : MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Keys are Preferences.value strings, and isPreferenceEnabled looks them up here.
     */
    val preferenceValues : MutableMap<String, Boolean> = mutableMapOf()

    val consentsResult = MediatorLiveData<Event<NetResult<*>>>()
    val updateResult = MediatorLiveData<Event<NetResult<*>>>()
    val rvItemList: ArrayList<RvModelBase> = arrayListOf()
    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val noInternetTitle: String
    val noInternetBody: String

    override fun onBackClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    init {
        noInternetTitle = stringProvider.getLocaleString(R.string.no_internet_title)
        noInternetBody = stringProvider.getLocaleString(R.string.no_internet_body)

        this.toolbarHelper.title.set(stringProvider.getLocaleString(R.string.menu_toolbar_title_stay_up_to_date))
        this.toolbarHelper.leftActionType = ToolbarLeftActionType.BACK

        // The fetch runs off the main thread, but MediatorLiveData.addSource must be called on the
        // main thread, so attaching switches back to Main.
        viewModelScope.launch(Dispatchers.IO) {
             val source = consentsRepository.getConsents()
            withContext(Dispatchers.Main) {
                // Every value the source emits is wrapped in a new Event before it is set on
                // consentsResult.
                this@PreferencesViewModel.consentsResult.addSource(source) { consentsResult.value = Event(it) }
            }
        }
    }

    /**
     * Sends the current localConsent and routes the result into updateResult the same way
     * consentsResult is fed.
     */
    public fun updatePreferences(){
        viewModelScope.launch(Dispatchers.IO) {
             val source = consentsRepository.patchConsents(localConsent)
                withContext(Dispatchers.Main) {
                this@PreferencesViewModel.updateResult.addSource(source) { updateResult.value = Event(it) }
            }
        }
    }

     /**
      * A type whose key was never stored reads as false, so it shows as disabled.
      */
     fun isPreferenceEnabled(preferenceType: Preferences): Boolean = preferenceValues.get(preferenceType.value) ?: false
}
