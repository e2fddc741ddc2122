/*
 * Shows the profile's title, names, date of birth and gender from the fragment arguments, and lets
 * the user pick a new title from a Compose list dialog and save it. initializeViews starts
 * collecting the view model's state, then loads ProfileData into viewModel.profileData and fills
 * the fields. On save, the title name in the field is mapped back to a gender-specific code and
 * sent with the loaded gender and ffp. The view model's Loading, Success and Error states drive a
 * progress dialog, snackbars and a fragment result. getResourceKit sets the toolbar, field hints
 * and a contact-us link that opens a web view.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.widget.TextView
import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.base.EyBaseFragment
import com.ey.common.extentions.StringExtensions
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.Profile
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.profile.SaveAccountInfoRequest
import com.ey.model.settings.UserTitleObject
import com.ey.resources.ExtrasAccessor
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.google.android.material.textview.MaterialTextView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.FragmentSettingsPersonalBinding
import com.ixrerex.android.etihad.presentation.ui.UIUtils.showSnackBar
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.settings.PersonalDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.dialogs.EYAlertDialogList
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.ToolbarWithTitle
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PersonalDetailsFragment :
    Hilt_PersonalDetailsFragment<FragmentSettingsPersonalBinding>(FragmentSettingsPersonalBinding::inflate) {

    /**
     * Holds profileData, which setProfileData writes and submitProfileData and the success handler
     * read, and exposes the state flow that observeStates collects.
     */
    private val viewModel: PersonalDetailsViewModel by viewModels()

    /**
     * Both calls launch work in lifecycleScope, so collection of save results begins before the
     * profile fields are filled.
     */
    override fun initializeViews() {
        observeStates()
        setProfileData()
    }

    internal fun navigateToWebView() {
        // The language comes from shared preferences, with "GB" when none is stored, and is passed
        // through changeCase with true.
        val lang = StringExtensions.changeCase(
            sharedPreferencesUtils.getString("language", null) ?: "GB", true
        )
        // A null country stays null here, and the string template below then writes the text null
        // into the lang-market segment.
        val market = sharedPreferencesUtils.getCountry()?.lowercase()

        // Fills the CONTACT_US_URL build config value with one argument of the form lang-market.
        val url = StringExtensions.formatUrl(
            "${resourceKit.getBuildConfigValue("CONTACT_US_URL")}",
            listOf("$lang-${market}")
        )
        // The URL is handed to EyWebViewActivity as an extra under the key WV_REQ_URL.
        val bundle = bundleOf(
            "WV_REQ_URL" to url
        )
        startActivity(Intent(activity, EyWebViewActivity::class.java).putExtras(bundle))
    }

    /**
     * The three mutableStateOf holders are created outside composition, so the View click listener
     * and the Compose dialog read and write the same objects, and setting showTitleDialog from the
     * listener recomposes the dialog.
     */
    private suspend fun setDataUI(profile: Profile) {
        val selectedDropTitle = mutableStateOf<UserTitleObject?>(null)
        val titleCodeList =
            resourceKit.getTitleCodeList()
        val showTitleDialog = mutableStateOf(false)
        val titleList = mutableStateOf<List<UserTitleObject>>(emptyList<UserTitleObject>())
        val titleCode = profile.title
        // Each title entry has a separate female and male code, so the profile's title code is
        // looked up in codeF or codeM by gender. When no entry matches, titleName is empty and the
        // field stays blank.
        val targetTitle: UserTitleObject? = if (viewModel.isFemale()) {
            titleCodeList.find { it.codeF == titleCode }
        } else {
            titleCodeList.find { it.codeM == titleCode }
        }

        val titleName = targetTitle?.name ?: ""

        binding.titleText.setText(titleName)
        binding.firstNameText.setText(profile.firstName)
        binding.lastNameText.setText(profile.lastName)
        // A null date of birth gives setText(null), which leaves the field empty.
        binding.dobText.setText(
            profile.dateOfBirth?.let { dateOfBirth ->
                formatDate(
                    dateOfBirth
                )
            }
        )
        binding.genderText.apply {
            setText(viewModel.getGenderNameFromCode(profile.gender))
        }

        // Saving reads the text shown in the title field, not selectedDropTitle, so only a title
        // confirmed with OK is sent.
        binding.saveButton.setOnClickListener {
            lifecycleScope.launch {
                submitProfileData(binding.titleText.text.toString())
            }
        }

        // Initialize Compose content
        binding.composeView.setContent {
            // The labels are loaded once per composition lifetime. Until they arrive, the map is
            // null and the dialog's title and buttons show empty strings.
            lateinit var title_values: MutableState<Map<String, String>?>
            title_values = remember {
                mutableStateOf(null)
            }
            LaunchedEffect(Unit) {
                val cancel = resourceKit.getLabel("cancel") ?: ""
                val tx_ok = resourceKit.getLabel("tx_ok") ?: ""
                val select_title = resourceKit.getLabel("select_title") ?: ""
                title_values.value = mapOf(
                    "cancel" to cancel,
                    "tx_ok" to tx_ok,
                    "select_title" to select_title
                )
            }
            // Only titles with a code for the profile's gender are offered
            LaunchedEffect(viewModel.isFemale()) {
                // Runs again only if isFemale() gives a different value on a later composition.
                titleList.value = titleCodeList.filter {
                    if (viewModel.isFemale()) {
                        it.codeF.isNotEmpty()
                    } else {
                        it.codeM.isNotEmpty()
                    }
                }
            }

            if (showTitleDialog.value) {
                // Choosing an item only changes selectedDropTitle. The title field changes only in
                // the OK callback.
                EYAlertDialogList(
                    title_values.value?.get("select_title") ?: "",
                    titleList.value,
                    selectedDropTitle.value,
                    { it.name }, { title ->
                        selectedDropTitle.value = title
                    }, {

                        // Cancel closes the dialog and leaves the field as it was. The tentative
                        // pick stays in selectedDropTitle until the listener resets it on the next
                        // open.
                        showTitleDialog.value = false
                    }, {
                        showTitleDialog.value = false
                        // If nothing was selected, the field is cleared, and a later save then
                        // stops early because no title has an empty name.
                        binding.titleText.setText(selectedDropTitle.value?.name ?: "")
                    }, title_values.value?.get("tx_ok") ?: "",
                    title_values.value?.get("cancel") ?: ""
                )
            }
        }

        binding.titleText.setOnClickListener {
            binding.composeView.visibility = View.VISIBLE
            // Preselects the entry whose name equals the current field text, or none if nothing
            // matches.
            selectedDropTitle.value = titleList.value.find { it.name == binding.titleText.text.toString() }
            showTitleDialog.value = true
        }
    }

    /**
     * API 33 and above read the data through ExtrasAccessor, and older versions through
     * getParcelable under "profileData". Without arguments or data, profileData is null and the
     * fields stay unfilled.
     */
    private fun setProfileData() {
        viewModel.profileData = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let {
                ExtrasAccessor.getProfileDataCompat(it) as ProfileData?
            }
        } else {
            arguments?.getParcelable<ProfileData>("profileData")
        }
        viewModel.profileData?.let {
            lifecycleScope.launch {

                setDataUI(it.profile)
            }
        }
    }

    internal suspend fun submitProfileData(selectedTitle: String) {
        val titleList = resourceKit.getTitleCodeList()
        // The field text must equal the name of one title in the list. Nothing is saved
        // otherwise, including when the field is empty because the
        // profile's title code matched nothing.
        val targetTitle = titleList.firstOrNull { it.name == selectedTitle } ?: return

        // Example: a female profile that picks a title whose codeF is "MRS" sends "MRS" and
        // ignores that entry's codeM.
        val titleCode = if (viewModel.isFemale()) {
            targetTitle.codeF
        } else {
            targetTitle.codeM
        }
        // The gender is sent unchanged from the loaded profile.
        val requestBody =
            SaveAccountInfoRequest(titleCode, viewModel.profileData?.profile?.gender)
        val ffp = viewModel.profileData?.profile?.ffp
        // The outcome reaches the UI through viewModel.state, which observeStates handles.
        viewModel.saveAccountInfo(
            ffp, requestBody
        )
    }

    /**
     * Adds no analytics values for this screen.
     */
    override fun getCommonAnalyticsData(): Map<String, String> {
        return emptyMap()
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // The toolbar is set only when the host activity is a HomeActivity. Otherwise the cast
        // gives null and this step is skipped.
        val parentToolbarListener: ToolbarUpdateListener? = activity as? HomeActivity
        val profileText = resourceKit.getLabel("profile_my_details_title")
        parentToolbarListener?.let { listener ->
            listener.configureComposeToolbar {
                ToolbarWithTitle(
                    title = profileText ?: "",
                    onBackClick = { navController.popBackStack() }
                )
            }
        }
        val profile_bottomtext = resourceKit.getLabel("profile_update_info_message") ?: ""
        val contactus_text = resourceKit.getLabel("contact_us") ?: ""


        binding.titleLayout.hint = resourceKit.getLabel("title")
        binding.firstNameLayout.hint = resourceKit.getLabel("first_name")
        binding.lastNameLayout.hint = resourceKit.getLabel("last_name")
        binding.dobLayout.hint = resourceKit.getLabel("date_of_birth")
        binding.genderLayout.hint = resourceKit.getLabel("gender")
        binding.saveButton.text = resourceKit.getLabel("save")
        // The message must be set first, because setonClickContactText reads it back from the view
        // to place the link.
        binding.txtContactUs.text = profile_bottomtext
        binding.txtContactUs.apply {
            setonClickContactText(
                this,
                binding.txtContactUs.text.toString(),
                contactus_text,
                onClick = {
                    navigateToWebView()
                })
        }
    }

    /**
     * Parses and formats with the same server pattern, so the result comes back in that pattern.
     * Because parse may stop before the end of the string, any trailing text after a parsed date
     * is dropped.
     */
    private fun formatDate(inputDate: String): String {
        val inputFormat = SimpleDateFormat(context?.getString(R.string.server_date_format), Locale.getDefault())
        val date = inputFormat.parse(inputDate)
        return date?.let {
            inputFormat.format(it)
        } ?: inputDate
    }

    private fun observeStates() {
        // Collection runs for the lifecycleScope's lifetime, and each save produces Loading and
        // then Success or Error.
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is Resource.Loading -> {
                        // Show loading dialog
                        ProgressDialogUtil.showProgressWithMessage(requireContext(), "Loading...")
                    }

                    is Resource.Success -> {
                        // Sets the "profile_data" result to the profile data held in the view
                        // model when the save succeeds.
                        ProgressDialogUtil.dismissProgress()
                        // The settings hand this on when the personal details are opened again.
                        setFragmentResult("profile_data", bundleOf("profile_data" to viewModel.profileData))

                        // The snackbar is shown in its own coroutine, which lets collection carry
                        // on while the label is fetched.
                        lifecycleScope.launch {
                            activity?.showSnackBar(
                                resourceKit.getLabel("profile_success") ?: "",
                                EySnackbarType.SUCCESS,
                                dismissible = true
                            )
                        }
                    }

                    is Resource.Error -> {
                        // Show error message
                        ProgressDialogUtil.dismissProgress()

                        // Error only hides the progress dialog and shows the generic error label,
                        // and the fields keep what the user entered.
                        lifecycleScope.launch {
                            activity?.showSnackBar(
                                resourceKit.getLabel("generic_error") ?: "",
                                EySnackbarType.ERROR,
                                dismissible = true
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Links only the first, case-sensitive match of clickableText. Example: "Please contact us to
     * update" with "contact us" gives startIndex 7 and endIndex 17.
     */
    private fun setonClickContactText(
        txtContactUs: TextView, contactUsDescription: String, clickableText: String,
        onClick: () -> Unit
    ) {
        // Lets the text direction follow the locale, for right-to-left languages.
        txtContactUs.textDirection = View.TEXT_DIRECTION_LOCALE
        val spannableString = SpannableString(contactUsDescription)

        val startIndex = contactUsDescription.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        if (startIndex != -1) {
            // Apply color span
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.primary_color
                    )
                ),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Apply clickable span without underline
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick()
                    }

                    // Without this override ClickableSpan draws underlined text in the link color,
                    // so this keeps the primary color and removes the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false // Remove underline
                        ds.color =
                            ContextCompat.getColor(requireActivity(), R.color.primary_color) // Keep the color consistent
                    }
                },
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            txtContactUs.text = spannableString
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            txtContactUs.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // When the message does not contain the clickable text, no link is added.
            txtContactUs.text = contactUsDescription // Display original text
        }
    }

}
