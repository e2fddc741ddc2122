/*
 * Runs the copy-preferences prompt by wiring three LiveData streams to the screen. The consent
 * profile published by the shared view model is stored on this screen's view model, which needs it
 * before a consent patch can be built. Navigation events either leave the screen, open the
 * preferences page, or open the terms web view. Consent results drive a loading dialog that is
 * kept in one field, then either a network error or a success alert followed by the preferences
 * page.
 */
package com.ixrerex.android.etihad.presentation.screens.login.copyPreferences

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.CopyPreferencesNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentCopyPreferencesBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.loadingScreen.LoadingScreenFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CopyPreferencesFragment :
    BaseFragment<CopyPreferencesViewModel, FragmentCopyPreferencesBinding>() {

    override val layoutId: Int = R.layout.fragment_copy_preferences
    override val viewModel by viewModel<CopyPreferencesViewModel>()
    private val sharedViewModel by sharedViewModel<SharedViewModel>()

    private var loadingScreen: LoadingScreenFragment? = null

    /**
     * Leaves this screen, then opens preferences with the YES_PLEASE click source in the bundle,
     * then shows the info alert. It runs both when preferences were already applied and after a
     * successful patch.
     */
    internal fun openPreferences() {
        navigateBack()

        findNavController().navigate(R.id.action_open_preferences,
            bundleOf("clickSource" to AnalyticsTask.ClickSource.YES_PLEASE.value), null)

        showInformationAlert("", stringProvider.getLocaleString(R.string.preferences_info_message))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only content not already handled is copied into the view model, so a re-delivered event
        // does not overwrite the profile again.
        sharedViewModel.consentProfile.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { consentResult ->
                viewModel.consentProfile = consentResult
            }
        }

        // Each navigation value maps to exactly one action. PREFERENCE_PAGE goes through
        // openPreferences, so it gets the same click source and alert as the success path.
        viewModel.directionEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigation ->
                when (navigation) {
                    CopyPreferencesNavigation.NAVIGATE_UP -> navigateBack()
                    CopyPreferencesNavigation.PREFERENCE_PAGE -> {
                        openPreferences()
                    }
                    CopyPreferencesNavigation.TERMS_CONDITIONS -> {
                        // The terms URL is built from a fixed base plus a localized endpoint
                        // string, so the path can differ by locale.
                        mainActivity?.openWebView(
                            title = R.string.menu_toolbar_title_terms_conditions,
                            url = "https://airline.example${stringProvider.getLocaleString(R.string.terms_conditions_endpoint)}"
                        )
                    }
                }
            }
        }

        // A single loading dialog is tracked in loadingScreen across Loading, Error and Success
        // results for the same request.
        viewModel.consentResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { netResult ->
                when (netResult) {
                    is NetResult.Error -> {
                        // Clearing the field after dismissing lets the next Loading result build a
                        // fresh dialog instead of reusing a dismissed one.
                        loadingScreen?.dismiss()
                        loadingScreen = null
                        showNetworkError(netResult)
                    }
                    is NetResult.Loading -> {
                        // An existing dialog instance is reused, and a new one is created only
                        // when none is tracked.
                        if (loadingScreen == null)
                            loadingScreen = LoadingScreenFragment.newInstance(null)
                        loadingScreen?.show(parentFragmentManager, null)
                    }
                    is NetResult.Success -> {
                        // The dialog is removed before the success alert appears and before
                        // navigation leaves the screen.
                        loadingScreen?.dismiss()
                        loadingScreen = null
                        showSuccessAlert(
                            "",
                            stringProvider.getLocaleString(R.string.preferences_success_message)
                        )
                        openPreferences()
                    }
                }
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
