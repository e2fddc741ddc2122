/*
 * Hands consent profile events to the fragment's view model. onChanged delegates to
 * handleConsentProfileEvent, which calls instantiateView only when getContentIfNotHandled returns
 * a non-null profile, so a null result is skipped.
 */
package com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences

import androidx.lifecycle.Observer
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.freamwork.common.Event

class ConsentProfileObserver(private val fragment: NotificationPreferencesFragment) : Observer<Event<ConsentProfile>> {
    override fun onChanged(event: Event<ConsentProfile>) {
        handleConsentProfileEvent(event)
    }

    fun handleConsentProfileEvent(event: Event<ConsentProfile>) {
        event.getContentIfNotHandled()?.let {
            fragment.viewModel.instantiateView(it)
        }
    }
}
