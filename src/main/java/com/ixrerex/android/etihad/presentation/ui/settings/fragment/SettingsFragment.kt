/*
 * Shows a settings screen: a sectioned list of settings items loaded by a view model, a Compose
 * toolbar, and an app-version footer, and sends each tapped item to its destination.
 * initializeViews sets the layout manager, starts observing the settings, registers the
 * "profile_data" result listener and only then asks the view model to load. Each emission of the
 * settings list builds a new adapter, whose binders fill in labels from resourceKit in coroutines.
 * Taps go through handleItemClick, which records an Adobe action and then either navigates or
 * opens a web view. The fragment's arguments hold the profile shared by the result listener and
 * the personal information branch.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.content.Intent
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.langSelection.Section
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.settings.SettingsItem
import com.ey.resources.ExtrasAccessor
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentSettingsBinding
import com.ixrerex.android.etihad.databinding.ItemSettingsBinding
import com.ixrerex.android.etihad.databinding.SectionHeaderLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.language.adapter.SelectCountryLanguageAdapter
import com.ixrerex.android.etihad.presentation.viewmodel.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.EtihadAirwaysTheme
import ey.material.components.ui.theme.typography
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    /**
     * lateinit, so reading it before Hilt injects it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    /**
     * Scoped to this fragment by viewModels(), so it keeps its settings across configuration
     * changes.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    // Map of drawable resource names to actual resources
    private val drawableMap = mapOf(
        "ic_profile" to R.drawable.ic_profile,
        "ic_regional" to R.drawable.ic_regional,
        "ic_contact" to R.drawable.ic_phone,
        "ic_notifications" to R.drawable.ic_notifications,
        "ic_privacy" to R.drawable.ic_privacy,
        "ic_rate_app" to R.drawable.ic_rate_app,
        "ic_help" to R.drawable.ic_help,
    )

    /**
     * Chooses a branch by item.cta. A cta that no branch matches does nothing, because this when
     * has no else branch. Most branches track first and then navigate, but HELP starts the web
     * view before it tracks.
     */
    private fun handleItemClick(item: SettingsItem) {
        when (item.cta) {
            "PERSONAL_INFORMATION" -> {
                adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.PERSONAL_INFORMATION.value), emptyMap())
                // Unlike the other branches, this navigates by destination id with no nav options,
                // not defaultNavOptions. The profile the profile tab handed on goes along as
                // "profileData", the argument the personal details read.
                val profile = arguments?.let { ExtrasAccessor.getProfileData(it) as ProfileData? }
                // When no profile is in the arguments, the argument bundle passed is null and the
                // destination opens without "profileData".
                findNavController().navigate(R.id.action_navigation_settings_to_navigation_personal_information,
                    profile?.let { SettingsFragmentDirections.ActionPersonalSettingsFragment(it).arguments }, null, null)
            }
            "CONTACT_INFORMATION" -> {
                adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.CONTACT_INFORMATION.value), emptyMap())
                // ActionOnlyNavDirections carries only the action id with an empty argument
                // bundle. The remaining branches follow the same pattern with their own action
                // ids.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_navigation_setting_to_navigation_contact_details), getDefaultNavOptions())
            }
            "COUNTRY_LANGUAGE" -> {
                adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.COUNTRY_AND_LANGUAGE.value), emptyMap())
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_navigation_setting_to_navigation_country_language_selection), getDefaultNavOptions())
            }
            "NOTIFICATIONS" -> {
                adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.NOTIFICATIONS.value), emptyMap())
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_navigation_settings_to_navigation_update_profile_notifications), getDefaultNavOptions())
            }
            "RATE_APP" -> {
                adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.RATE_THE_APP.value), emptyMap())
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_navigation_settings_to_navigation_rate_app), getDefaultNavOptions())
            }
            "PRIVACY_SECURITY" -> {
                adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.PRIVACY_AND_SECURITY.value), emptyMap())
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_navigation_settings_to_navigation_privacy_security_settings), getDefaultNavOptions())
            }
            "HELP" -> {
                // HELP_URL can be null. In that case url is null and EyWebViewActivity receives a
                // null "WV_REQ_URL" extra.
                val helpUrl = resourceKit.getBuildConfigValue("HELP_URL")
                val url = helpUrl?.let {
                    // The saved language is turned into a parameter and passed to formatURL
                    // together with the base help URL.
                    StringExtensions.formatURL(it, listOf(StringExtensions.toLanguageParam(resourceKit.sharedPreferencesUtils.getLanguage(), true)))
                }
                val extras = bundleOf("WV_REQ_URL" to url)
                val intent = Intent(activity, EyWebViewActivity::class.java).putExtras(extras)
                startActivity(intent)
                // The tracked webLink is built the same way as url, so it is null whenever
                // HELP_URL is missing.
                adobeEventTracker.trackAction(
                    AdobeTrackActionModel(
                        linkName = AdobeLinkName.HELP.value,
                        webLink = helpUrl?.let {
                            StringExtensions.formatURL(it, listOf(StringExtensions.toLanguageParam(resourceKit.sharedPreferencesUtils.getLanguage(), true)))
                        }
                    ),
                    emptyMap()
                )
            }
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emission replaces the whole adapter, and a null list yields an empty list.
        settingsViewModel.settings.observe(viewLifecycleOwner) { sections ->
            val adapter = createSettingsAdapter(sections.orEmpty())
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Runs before observeViewModel, so the RecyclerView has a layout manager before any adapter is
     * attached.
     */
    private fun setupInitialAdapter() {
        // Set the layout manager
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }


    /**
     * Falls back to "Settings" when the "settings" label is null. The toolbar is set only when the
     * host activity is a HomeActivity, and back pops navController's back stack.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val title = resourceKit.getLabel("settings") ?: "Settings"
        (activity as? HomeActivity)?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title,
                showBackArrow = true,
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
    }

    override fun initializeViews() {
        setupInitialAdapter()
        observeViewModel()
        // The profile the personal details saved replaces the one the profile tab handed on.
        setFragmentResultListener("profile_data") { _, result -> arguments?.putAll(result) }
        // Loading starts after the observer and the result listener are registered.
        getSettingsList()

        binding.composeView.setContent {
            EtihadAirwaysTheme(false, false) {
                // remember keeps the value across recompositions. It starts empty, so the footer
                // stays blank until the LaunchedEffect below sets it.
                var appVersion by remember {
                    mutableStateOf("")
                }
                // A Unit key makes the effect run once when it enters the composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    appVersion = "${resourceKit.getLabel("version")} 7.7.0 (2000027)"
                }
                FormText(
                    modifier = Modifier.testTag("appVersion"),
                    text = TextType.PlainText(appVersion),
                    color = colorResource(R.color.colorPrimaryLight).copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                    style = typography.bodySmall.copy(
                        fontSize = Dimens.sp11,
                        lineHeight = Dimens.sp15
                    ),
                )
            }
        }

    }

    /**
     * The section binder runs for each header and the item binder for each row. Label lookups are
     * suspending, so they run in the fragment's lifecycleScope and the text appears only after
     * getLabel returns. Taps are passed on to handleItemClick.
     */
    private fun createSettingsAdapter(sections: List<Section<SettingsItem>>) =
        SelectCountryLanguageAdapter<SettingsItem, SettingsItem>(
            context = requireContext(),
            sections = sections,
            itemLayoutId = R.layout.item_settings,
            sectionBinder = { section, headerView ->
                val binding = SectionHeaderLayoutBinding.bind(headerView)
                // Set section title
                lifecycleScope.launch {
                    // section.title is used as a label key, not as display text.
                    binding.headerText.text = resourceKit.getLabel(section.title)
                    binding.headerText.textDirection = View.TEXT_DIRECTION_LOCALE
                }
            },
            itemBinder = { settingsItem, itemView ->
                val itemBinding = ItemSettingsBinding.bind(itemView).also {
                    // Text direction is set right away on binding, before the async title text
                    // arrives.
                    it.titleText.textDirection = View.TEXT_DIRECTION_LOCALE
                }
                // Set item title
                lifecycleScope.launch {
                    // The icon below is set synchronously, so a row can show its icon before its
                    // title.
                    itemBinding.titleText.text = resourceKit.getLabel(settingsItem.title)
                }
                itemBinding.icon.setImageResource(getDrawableResourceId(settingsItem.titleIcon))
            },
            selectionListener = { settingsItem ->
                handleItemClick(settingsItem)
            }
        )

    /**
     * Looks up the name in drawableMap and falls back to a warning icon. For example, "ic_contact"
     * gives ic_phone, and an unmapped "ic_wallet" gives ic_error_yellow_24dp.
     */
    private fun getDrawableResourceId(resourceName: String): Int {
        return drawableMap[resourceName] ?: R.drawable.ic_error_yellow_24dp
    }

    private fun getSettingsList() {
        // Returns nothing here; the result arrives later through the settings LiveData observed in
        // observeViewModel.
        settingsViewModel.getSettings()
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }
}
