/*
 * Holds the data-binding state of the trips screen: two visibility flags, an empty-state flag, and
 * an empty-state visibility. The localized empty-state and login texts are resolved once, when the
 * view model is constructed. checkLoginState reads the persisted login flag and shows the
 * empty-state view only when the user is not logged in.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import kotlinx.coroutines.launch

class MyTripsViewModel(val itineraryRepository: ItineraryRepository,
                       val appPersistedStorage: AppPersistedStorage,
                       notificationManager: NotificationManagerCompat,
                       stringProvider: StringProvider
) : BaseViewModel<EmptyNavigation>() {

    val upcomingVisible = ObservableBoolean(true)
    val pastVisible = ObservableBoolean(true)
    /**
     * Starts INVISIBLE and stays that way until checkLoginState runs.
     */
    val emptyStateVisibility = ObservableInt(View.INVISIBLE)
    /** Whether the shown trip list is empty: the screen then shows its empty layout. */
    val isEmpty = ObservableBoolean(false)
    /**
     * These texts are read once here, so they keep the language that was active when the view
     * model was created.
     */
    val upcomingEmptyText = stringProvider.getString(R.string.trips_upcoming_empty_screen)
    val pastEmptyText = stringProvider.getString(R.string.trips_past_empty_screen)
    val upcomingNotLoggedInText = stringProvider.getString(R.string.trips_upcoming_not_logged_screen)
    val pastNotLoggedInText = stringProvider.getString(R.string.trips_past_not_logged_screen)
    val loginButtonText = stringProvider.getString(R.string.my_trips_button_login)
    val notificationEvents = MediatorLiveData<Event<NetResult<*>>>()

    fun checkLoginState() {
        // viewModelScope runs on the main dispatcher, so these ObservableInt updates happen on the
        // UI thread.
        viewModelScope.launch {
            // Logged-in users have the empty state hidden. Logged-out users see it, together with
            // the not-logged-in texts and the login button text.
            if (appPersistedStorage.loggedIn) {
                emptyStateVisibility.set(View.INVISIBLE)
            } else {
                emptyStateVisibility.set(View.VISIBLE)
            }
        }
    }
}
