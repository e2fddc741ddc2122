/*
 * Holds what the loading screen layout shows: the message text and the offline state with its
 * no-internet title and body. The strings are resolved once when the view model is built. The
 * offline flag is read from the network helper at that moment, and nothing here updates it
 * afterwards.
 */
package com.ixrerex.android.etihad.presentation.screens.loadingScreen

import android.text.SpannedString
import androidx.databinding.ObservableBoolean
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.NetworkAvailabilityHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel

class LoadingScreenViewModel(
    stringProvider: StringProvider,
    networkAvailabilityHelper: NetworkAvailabilityHelper
): BaseViewModel<BackNavigation>() {

    /**
     * Starts empty; LoadingScreenFragment replaces it in onViewCreated when it has a label.
     */
    var loadingMessage = SpannedString("")

    var offline: ObservableBoolean = ObservableBoolean(!networkAvailabilityHelper.isNetworkAvailable())

    val noInternetTitle: String = stringProvider.getLocaleString(R.string.no_internet_title)
    val noInternetBody: String = stringProvider.getLocaleString(R.string.no_internet_body)
}
