/*
 * Sets up the notification preferences screen from its navigation arguments and reacts to what the
 * view model emits. onViewCreated first seeds the view model's flags and builds an initial consent
 * profile plus a separate working copy. It then observes navigation events and update results for
 * the view's lifetime, and finally records a screen-state analytics event. Update results drive a
 * loading dialog held in loadingFragment: Loading shows it, while Error and Success dismiss and
 * clear it before showing an error or a success alert. Success also tracks an analytics action and
 * navigates back.
 */
package com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentOption
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.databinding.FragmentNotificationPreferencesBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.loadingScreen.LoadingScreenFragment
import com.ixrerex.android.etihad.presentation.screens.preferences.ConsentType
import com.ixrerex.android.etihad.presentation.screens.preferences.Preferences
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationPreferencesFragment : BaseFragment<NotificationPreferencesViewModel, FragmentNotificationPreferencesBinding>() {

    override val layoutId = R.layout.fragment_notification_preferences
    override val viewModel: NotificationPreferencesViewModel by viewModel()
    private val navArgs: NotificationPreferencesFragmentArgs by navArgs()
    /**
     * Loading dialog shown for the current save request, or null when none is showing, so Error
     * and Success can dismiss it with a null-safe call.
     */
    var loadingFragment: LoadingScreenFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observable flag takes one consent argument as passed in: isLoading from
        // consentNews, isSaving from consentResearch and isSuccess from consentProducts.
        viewModel.isLoading.set(navArgs.consentNews)
        viewModel.isSaving.set(navArgs.consentResearch)
        viewModel.isSuccess.set(navArgs.consentProducts)

        // Both profiles use the EY consent type and the same option order: news, then research
        // feedback, then products and offers. The working copy below gets new option objects
        // through copy(), so changing its options leaves the initial profile untouched.
        viewModel.initialConsentProfile = ConsentProfile(
            ConsentType.EY.value,
            listOf(
                ConsentOption(Preferences.NEWS.value, navArgs.consentNews),
                ConsentOption(Preferences.RESEARCH_FEEDBACK.value, navArgs.consentResearch),
                ConsentOption(Preferences.PRODUCTS_OFFERS.value, navArgs.consentProducts)
            )
        )
        // make deep copy of initialConsentProfile
        viewModel.consentProfile =
            ConsentProfile(
                ConsentType.EY.value,
                viewModel.initialConsentProfile.options.map { it.copy() }
            )

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Only
        // NAVIGATE_UP acts, and any other action is unwrapped and ignored.
        viewModel.directionEvents.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { action ->
                    when (action) {
                        BackNavigation.NAVIGATE_UP -> {
                            navigateBack()
                        }
                        else -> {

                        }
                    }
                }
            }
        )

        viewModel
            .updateResult
            .observe(
                viewLifecycleOwner ,
                Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        when (it) {
                            is NetResult.Error -> {
                                loadingFragment?.dismiss()
                                loadingFragment = null
                                showNetworkError(it)
                            }
                            is NetResult.Loading -> {
                                // An existing dialog instance is reused if Loading arrives again.
                                // Success and Error clear the field, so the next Loading builds a
                                // new dialog.
                                loadingFragment = loadingFragment ?: LoadingScreenFragment.newInstance(null)
                                loadingFragment?.show(parentFragmentManager, null)
                            }
                            is NetResult.Success -> {
                                loadingFragment?.dismiss()
                                loadingFragment = null
                                showSuccessAlert("", stringProvider.getString(R.string.preferences_success_message))
                                // Tracks the success action with the push-notification link page
                                // and click source before leaving the screen.
                                AnalyticsTask.Builder()
                                    .setPageType(AnalyticsTask.PageType.APP)
                                    .setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
                                    .setLinkName(AnalyticsTask.LinkName.UPDATE_PREFERENCES_SUCCESS)
                                    .setLinkPage(AnalyticsTask.LinkPage.ENABLE_PUSH_NOTIFICATIONS)
                                    .apply { linkClick = AnalyticsTask.ClickSource.ENABLE_PUSH_NOTIFICATION.value }
                                    .build()
                                    .trackAction(AnalyticsTask.Action.UPDATE_PREFERENCES_SUCCESS)
                                navigateBack()
                            }
                        }
                    }
                }
            )

        // Runs at the end of every onViewCreated, so the screen state is tracked again each time
        // the view is recreated.
        AnalyticsTask.Builder()
            .setPageType(AnalyticsTask.PageType.APP)
            .setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
            .build()
            .trackState(AnalyticsTask.State.ENABLE_PUSH_NOTIFICATIONS)
    }
}
