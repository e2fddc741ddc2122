/*
 * Turns a fetched list of consent profiles into navigation to either the notification-preferences
 * screen or the copy-preferences screen, for any fragment built on this base. When the view is
 * created, it observes consentsLiveData on EntryPointViewModel. A successful result marks the
 * popup as shown in persisted storage, picks a profile by ConsentType and posts an
 * EntryPointNavigation. A second observer on directionEvents switches on the navigation's
 * Direction and drives the NavController. The copy path first hands the profile to the
 * activity-scoped SharedViewModel. Both observers are bound to viewLifecycleOwner, so they stop
 * receiving updates once the view is destroyed.
 */
package com.ixrerex.android.etihad.presentation.screens.base.entryPoint

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.EntryPointNavigation
import com.ixrerex.android.etihad.data.navigation.EntryPointNavigation.Direction
import com.ixrerex.android.etihad.data.navigation.NavigationDirection
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.preferences.ConsentType
import com.ixrerex.android.etihad.presentation.screens.preferences.Preferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses choose their own view model and binding types, while the entry-point view model below
 * is a separate instance that Koin scopes to this fragment.
 */
abstract class EntryPointBaseFragment<VM : BaseViewModel<out NavigationDirection>, DB : ViewDataBinding> :
    BaseFragment<VM, DB>() {

    private val entryPointViewModel by viewModel<EntryPointViewModel>()
    /**
     * Scoped to the hosting activity, so other fragments in that activity can read the consent
     * profile stored in it below.
     */
    private val sharedViewModel by sharedViewModel<SharedViewModel>()

    override fun onResume() {
        super.onResume()
        entryPointViewModel.run {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        entryPointViewModel.run {
            consentsLiveData.observe(viewLifecycleOwner, {
                it.getContentIfNotHandled()?.also { result ->
                    if (result is NetResult.Success) {
                        result.data?.also {
                            // This is set on any successful non-null result before the profile
                            // checks run, so it stays true even when no profile matches and
                            // nothing is posted.
                            appPersistedStorage.notificationPreferencesPopupShown = true
                            // An EY profile takes precedence: a list with both EY and EYG entries
                            // leads to modify, a list with only EYG leads to copy, and a list with
                            // neither leaves the observer without posting anything.
                            val consentProfileType = it.firstOrNull { consentProfile ->
                                consentProfile.type == ConsentType.EY.value
                            }

                            if (consentProfileType == null) {
                                val copyConsentProfileType = it.firstOrNull { consentProfile ->
                                    consentProfile.type == ConsentType.EYG.value
                                } ?: return@observe

                                // This is posted through postNavigation, and the directionEvents
                                // observer below switches on the same Direction values.
                                postNavigation(
                                    EntryPointNavigation(
                                        Direction.COPY_NOTIFICATION_PREFERENCES,
                                        copyConsentProfileType
                                    )
                                )
                                return@observe
                            }

                            postNavigation(
                                EntryPointNavigation(
                                    Direction.MODIFY_NOTIFICATION_PREFERENCES,
                                    consentProfileType
                                )
                            )
                        }
                    }
                }
            })

            directionEvents.observe(viewLifecycleOwner, {
                val navigation = it.getContentIfNotHandled() ?: return@observe

                when (navigation.direction) {
                    Direction.NAVIGATE_UP -> navigateBack()
                    Direction.MODIFY_NOTIFICATION_PREFERENCES -> {
                        navigation.consentProfile?.apply {
                            // Each flag is the value of the option whose code matches that
                            // preference, and a missing option or a null value becomes false. For
                            // example, options containing only NEWS=true give true, false, false.
                            findNavController().navigate(
                                R.id.action_global_notificationPreferencesFragment,
                                bundleOf(
                                    "consentNews" to (options.find { it.code == Preferences.NEWS.value }?.value ?: false),
                                    "consentResearch" to (options.find { it.code == Preferences.RESEARCH_FEEDBACK.value }?.value ?: false),
                                    "consentProducts" to (options.find { it.code == Preferences.PRODUCTS_OFFERS.value }?.value ?: false)
                                ),
                                null
                            )
                        }
                    }
                    Direction.COPY_NOTIFICATION_PREFERENCES -> {
                        navigation.consentProfile?.apply {
                            // The profile is stored before navigating so it is already in place
                            // when the destination opens, and it is wrapped in an Event like the
                            // other one-shot values here.
                            sharedViewModel.consentProfile.value = Event(this)
                            findNavController().navigate(
                                R.id.action_global_copyPreferencesFragment,
                                null,
                                null
                            )
                        }
                    }
                    else -> Unit
                }
            })
        }
    }
}
