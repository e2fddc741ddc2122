/*
 * Shows the user's marketing preference switches and lets them save changes. When consentsResult
 * succeeds, the fragment picks one ConsentProfile and copies its option values into the view
 * model's preferenceValues and draftPreferences. It then builds a fixed list of description,
 * header, switch and update-button rows in rvItemList. Toggling a switch writes to
 * preferenceValues and localConsent together, and it enables the button only while the values
 * differ from the loaded snapshot. Pressing update calls updatePreferences, and a successful
 * updateResult shows an alert, records analytics and navigates back.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.databinding.FragmentPreferencesBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceHeader
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceUpdateButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment holds only the adapter; the edited consent, the value maps and the row list all
 * live on the view model, and the listeners below change them directly.
 */
class PreferencesFragment : BaseFragment<PreferencesViewModel, FragmentPreferencesBinding>() {

    override val layoutId: Int = R.layout.fragment_preferences
    override val viewModel: PreferencesViewModel by viewModel()

    /**
     * Supplies clickSource for the screen-view analytics at the end of onViewCreated.
     */
    private val args : PreferencesFragmentArgs by navArgs()

    private var adapter: RvAdapterPreferences by autoClearedValue()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RvAdapterPreferences()
                .apply {
                    onUpdateClick = {
                        viewModel.updatePreferences()
                    }

                    // Keeps preferenceValues and the matching option in localConsent in step. When
                    // a code has no matching option in localConsent, only the map changes.
                    onCheckedChange = { code, checked ->
                        viewModel.apply {
                            preferenceValues[code] = checked

                            // update consent
                            localConsent.options.find {
                                it.code == code
                            }?.value = checked

                            // update button
                            (rvItemList.last() as RvModelPreferenceUpdateButton).apply {
                                // Map equality compares every entry with the loaded snapshot. If
                                // EML loaded as true, switching it off enables the button, and
                                // switching it back on disables it again.
                                enabled = draftPreferences != preferenceValues
                            }
                            // Assigning the same list again wakes the rvItems observer, which
                            // hands it to the adapter and redraws every row.
                            rvItems.value = rvItemList
                        }

                    }
                }

        binding.recyclerView.adapter = adapter

        // Only NAVIGATE_UP is acted on; every other BackNavigation value is ignored.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                when(it) {
                    BackNavigation.NAVIGATE_UP -> navigateBack()
                    else -> {}
                }
            }
        })

        // Every emission redraws the whole list, including the single-switch updates made by the
        // toggle listener.
        viewModel.rvItems.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            adapter.notifyDataSetChanged()
        }

        viewModel.consentsResult.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { result ->
                viewModel.handleNetResult(result)

                when (result) {
                    is NetResult.Loading -> {}
                    is NetResult.Success<*> -> (result.data as? List<*>)?.filterIsInstance<ConsentProfile>()?.let { consents ->
                        viewModel.apply {

                            // pick the EY consent, or the default one when it is the only consent
                            consents.forEach {
                                // Because && binds tighter than ||, this reads as EY or (DEFAULT
                                // and only one consent). For [DEFAULT, EY] the EY profile is
                                // taken, and for [DEFAULT] the default one is taken. For [DEFAULT,
                                // EYG] neither is taken, so localConsent and preferenceValues keep
                                // their earlier contents. With several EY profiles, the last one
                                // becomes localConsent, but the options of all of them merge into
                                // the map.
                                if (it.type == ConsentType.EY.value || it.type == ConsentType.DEFAULT.value && consents.size == 1) {
                                    localConsent = it

                                    it.options.forEach { oo ->
                                        preferenceValues[oo.code] = oo.value
                                    }
                                }
                            }

                            // Snapshots the loaded values as the baseline that the update button
                            // compares against.
                            draftPreferences.putAll(preferenceValues)

                            // add values to list
                            rvItemList.add(RvModelPreferenceDescription(
                                description = stringProvider.getString(R.string.preferences_description)
                            ))

                            // Rows are appended in display order: a description, then three
                            // headers each followed by their switches, then the update button. The
                            // button must stay last for the cast in the toggle listener.
                            rvItemList.add(RvModelPreferenceHeader(
                                header = stringProvider.getString(R.string.preferences_header_contacted_by)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_email),
                                type = Preferences.EMAIL.value,
                                checked = isPreferenceEnabled(Preferences.EMAIL)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_push_notifications),
                                type = Preferences.PUSH_NOTIFICATION.value,
                                checked = isPreferenceEnabled(Preferences.PUSH_NOTIFICATION)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_call),
                                type = Preferences.CALL.value,
                                checked = isPreferenceEnabled(Preferences.CALL)
                            ))

                            // From SMS onward, switch rows also carry explanatory text; the first
                            // three switches have only a title.
                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_sms),
                                text = stringProvider.getString(R.string.preferences_switch_text_sms),
                                type = Preferences.SMS.value,
                                checked = isPreferenceEnabled(Preferences.SMS)
                            ))

                            rvItemList.add(RvModelPreferenceHeader(
                                header = stringProvider.getString(R.string.preferences_header_hear_about)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_news),
                                text = stringProvider.getString(R.string.preferences_switch_text_news),
                                type = Preferences.NEWS.value,
                                checked = isPreferenceEnabled(Preferences.NEWS)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_research_feadback),
                                text = stringProvider.getString(R.string.preferences_switch_text_research_feadback),
                                type = Preferences.RESEARCH_FEEDBACK.value,
                                checked = isPreferenceEnabled(Preferences.RESEARCH_FEEDBACK)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_products_offers),
                                text = stringProvider.getString(R.string.preferences_switch_text_products_offers),
                                type = Preferences.PRODUCTS_OFFERS.value,
                                checked = isPreferenceEnabled(Preferences.PRODUCTS_OFFERS)
                            ))

                            rvItemList.add(RvModelPreferenceHeader(
                                header = stringProvider.getString(R.string.preferences_header_hear_from)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_other_companies),
                                text = stringProvider.getString(R.string.preferences_switch_text_other_companies),
                                type = Preferences.OTHER_COMPANIES.value,
                                checked = isPreferenceEnabled(Preferences.OTHER_COMPANIES)
                            ))

                            rvItemList.add(RvModelPreferenceDefault(
                                title = stringProvider.getString(R.string.preferences_switch_title_partners),
                                text = stringProvider.getString(R.string.preferences_switch_text_partners),
                                type = Preferences.ETIHAD_PARTNERS.value,
                                checked = isPreferenceEnabled(Preferences.ETIHAD_PARTNERS)
                            ))

                            // Starts disabled because preferenceValues still equals the snapshot
                            // just taken.
                            rvItemList.add(RvModelPreferenceUpdateButton(
                                text = stringProvider.getString(R.string.preferences_button_update),
                                enabled = false
                            ))

                            // update live data
                            rvItems.value = rvItemList
                        }
                    }
                    else -> {
                        // Any result other than Loading or Success goes to showNetworkError.
                        showNetworkError(result)
                    }
                }

                if (result is NetResult.Error) {
                    viewModel.isLoading.set(true)
                }
            }
        })

        viewModel.updateResult.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { result ->
                viewModel.handleNetResult(result)

                when (result) {
                    is NetResult.Loading -> {}
                    is NetResult.Success -> {
                        // The alert has an empty title and shows only the success message.
                        showSuccessAlert("", stringProvider.getString(R.string.preferences_success_message))

                        // The success action is tracked before navigateBack leaves the screen.
                        AnalyticsTask.Builder().apply {
                            setPageType(AnalyticsTask.PageType.APP)
                            setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
                            setLinkName(AnalyticsTask.LinkName.UPDATE_PREFERENCES_SUCCESS)
                            setLinkPage(AnalyticsTask.LinkPage.MARKETING_UPDATE)
                            linkClick = AnalyticsTask.ClickSource.MARKETING_UPDATE.value
                        }
                            .build()
                            .trackAction(AnalyticsTask.Action.UPDATE_PREFERENCES_SUCCESS)

                        navigateBack()
                    }
                    else -> {
                        showNetworkError(result)
                    }
                }
            }
        })

        // Records the screen view each time the view is created. It is tagged with the click
        // source from the navigation arguments, which is an empty string when none was passed.
        AnalyticsTask.Builder().apply {
            setPageType(AnalyticsTask.PageType.APP)
            setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
            linkClick = args.clickSource
        }
            .build()
            .trackState(AnalyticsTask.State.MARKETING_UPDATE)

    }
}
