/*
 * Fetches consent profiles from ConsentsRepository off the main thread and republishes them
 * through consentsLiveData, wrapping each emission in a new Event for the fragment's observer.
 */
package com.ixrerex.android.etihad.presentation.screens.base.entryPoint

import androidx.lifecycle.MediatorLiveData
import com.ixrerex.android.etihad.data.navigation.EntryPointNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.data.repositories.ConsentsRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EntryPointViewModel(
    val appPersistedStorage: AppPersistedStorage,
    private val consentsRepository: ConsentsRepository,
) : BaseViewModel<EntryPointNavigation>() {

    /**
     * A mediator is used so repository LiveData can be attached later as a source, and it holds no
     * value until initModifyNotificationPreferencesFlow has run.
     */
    val consentsLiveData = MediatorLiveData<Event<NetResult<List<ConsentProfile>>>>()

    suspend fun initModifyNotificationPreferencesFlow() = withContext(Dispatchers.IO) {
        val liveData = consentsRepository.getConsents()

        // MediatorLiveData.addSource must be called on the main thread, so execution switches back
        // from IO after the repository call.
        withContext(Dispatchers.Main) {
            consentsLiveData.addSource(liveData) { consentsLiveData.value = Event(it) }
        }
    }
}
