/*
 * Supplies the first-visit notification screen with its localized title, description and button
 * labels. Each is resolved once when the view model is built, so a locale change only shows in a
 * new instance. appPersistedStorage is public so the fragment can clear the first-visit flag and
 * read the login state.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications.manage

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.FirstEnterManageNotificationsNavigation
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel

class FirstEnterManageNotificationsViewModel(
    private val stringProvider: StringProvider,
    val appPersistedStorage: AppPersistedStorage
) : BaseViewModel<FirstEnterManageNotificationsNavigation>() {

    val title = stringProvider.getLocaleString(R.string.first_enter_manage_notifications_title)
    val description = stringProvider.getLocaleString(R.string.first_enter_manage_notifications_description)
    val acceptTitle = stringProvider.getLocaleString(R.string.first_enter_manage_notifications_accept_title)
    val managePreferencesTitle = stringProvider.getLocaleString(R.string.first_enter_manage_notifications_manage_preferences_title)
}
