/*
 * Shows a profile's default address (city, state, country) in a form and enables the activity's
 * save menu item only while all three fields are non-empty. Arguments are read when the view is
 * created, filling profile and markedCountry; setDataUI then copies the default address into the
 * fields. Each field's text listener updates one flag and calls checkAllFields. Tapping the
 * country field opens a bottom-sheet picker with this fragment as its callback, and the chosen
 * name is written back into the field.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ey.common.constants.CountryDisplayMode
import com.ey.model.feature.settings.profile.Profile
import com.ey.model.feature.settings.profile.ProfileAddress
import com.ey.model.resource.Country
import com.ey.model.resource.NationalityMapping
import com.ey.resources.ExtrasAccessor
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentEnterAddressBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.settings.callback.SelectCountryCallBack
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import kotlinx.coroutines.launch

/**
 * Fragment to enter address.
 */
@AndroidEntryPoint
class EnterAddressFragment :
    Hilt_EnterAddressFragment<FragmentEnterAddressBinding>(FragmentEnterAddressBinding::inflate),
    SelectCountryCallBack {
    /**
     * Assigned only in setDataUI, and only when the profile has a default address.
     */
    private lateinit var address: ProfileAddress
    /**
     * This flag and the next two each record whether one field is non-empty; save is enabled only
     * when all three are true.
     */
    private var isCityEntered: Boolean = false
    private var isCountryEntered: Boolean = false
    private var isStateEntered: Boolean = false
    /**
     * Passed to the country picker as "marked_country"; it starts as the default address's country
     * (or "") and then follows the latest selection.
     */
    private var markedCountry: String? = null
    private lateinit var profile: Profile

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Arguments are read before the base class creates the view, so profile is ready for
        // setDataUI.
        retrieveArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val homeActivity = activity as? HomeActivity
        val title = resourceKit.getLabel("address")
        homeActivity?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title ?: "",
                onBackClick = { navController.popBackStack() },
            )
        }
        // Missing labels fall back to "", leaving the field without a hint rather than failing.
        binding.formTextFieldEnterCity.setHint(resourceKit.getLabel("city") ?: "")
        binding.formTextFieldEnterState.setHint(resourceKit.getLabel("state_provnce") ?: "")
        binding.formTextFieldSelectCountry.setHint(resourceKit.getLabel("country") ?: "")
        binding.formTextFieldSelectCountry.setClick()
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override fun initializeViews() {
        addToolbarMenu()
        addTextWatcher()
        clickListener()
        setDataUI()
    }

    private fun addTextWatcher() {
        // Each listener derives its flag from the new text's emptiness and immediately
        // re-evaluates the save item.
        binding.formTextFieldEnterCity.setTextInputListeners(onTextChanged = { text, cursor, before, count ->
            lifecycleScope.launch {
                isCityEntered = text.isNotEmpty()
                checkAllFields()
            }
        })
        binding.formTextFieldEnterState.setTextInputListeners(onTextChanged = { text, cursor, before, count ->
            isStateEntered = text.isNotEmpty()
            checkAllFields()
        })
        binding.formTextFieldSelectCountry.setTextInputListeners(onTextChanged = { text, cursor, before, count ->
            isCountryEntered = text.isNotEmpty()
            checkAllFields()
        })
    }
    private fun addToolbarMenu() {
        (activity as? HomeActivity)?.apply {
            setMenuItemVisibility(true)
            // Inside apply, this lifecycleScope belongs to the activity; the label lookup is
            // suspending, so it runs in a coroutine.
            lifecycleScope.launch {
                setMenuItemText(resourceKit.getLabel("save") ?: "")
            }
            setMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // Returning true marks the save click as handled; any other item returns
                    // false.
                    R.id.action_save -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    private fun checkAllFields() {
        (activity as? HomeActivity)?.apply {
            // For example, city "Abu Dhabi", state empty and country set gives false, so save
            // stays disabled.
            setMenuItemEnableDisable(isCityEntered && isStateEntered && isCountryEntered)
        }
    }

    override fun onDestroy() {
        // The menu item is owned by the activity, so it is hidden again when this fragment is
        // destroyed.
        super.onDestroy()
        (activity as? HomeActivity)?.setMenuItemVisibility(false)
    }

    private fun clickListener() {
        binding.formTextFieldSelectCountry.setOnClickListener {
            val mapOfParams = Bundle().apply {
                putSerializable(
                    "display_mode",
                    CountryDisplayMode.COUNTRY
                )
                putString("marked_country", markedCountry)
            }
            // This fragment is passed in so the picker reports the choice through
            // selectCountryCallBack.
            SelectCountryCodeFragment(this).apply {
                arguments = mapOfParams
            }.show(
                parentFragmentManager, "BottomSheet"
            )
        }
    }

    private fun retrieveArguments() {
        // If there are no arguments or no profile in them, profile stays uninitialized and the
        // form stays empty.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (ExtrasAccessor.getProfile(args) as Profile?)?.let { profile ->
                    this.profile = profile
                }
            } else {
                // Before API 33 the profile is read with the deprecated getParcelable under the
                // key "profile".
                @Suppress("DEPRECATION")
                (args.getParcelable<Profile>("profile"))?.let { profile ->
                    this.profile = profile
                }
            }
        }
        // With no profile, or a profile without a default address or country, markedCountry
        // becomes "".
        markedCountry = if (::profile.isInitialized) this.profile.getDefaultAddress()?.country ?: "" else ""
    }

    override fun nationalityCallBack(nationalityMapping: NationalityMapping) {
        //nothing
    }

    /**
     * Method to callback for select country model value
     * @param country country instance selected
     */
    override fun selectCountryCallBack(country: Country) {
        markedCountry = country.name
        // Setting the text also fires the country listener, which updates isCountryEntered and the
        // save state.
        binding.formTextFieldSelectCountry.setText(country.name)
    }
    private fun setDataUI() {
        // This guard avoids reading the lateinit profile when no profile was passed in.
        if (::profile.isInitialized) {
            profile.getDefaultAddress()?.let {
                address = it
                binding.formTextFieldEnterCity.setText(address.city ?: "")
                binding.formTextFieldEnterState.setText(address.state ?: "")
                lifecycleScope.launch {
                    // When the address has no country, the country field is left empty so its
                    // hint shows.
                    binding.formTextFieldSelectCountry.setText(address.country ?: "")
                }
            }
        }
    }
}
