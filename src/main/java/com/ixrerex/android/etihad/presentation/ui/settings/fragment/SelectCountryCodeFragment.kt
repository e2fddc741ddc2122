/*
 * Shows a searchable bottom sheet listing either countries or nationalities and hands the tapped
 * entry to a callback before closing. `initializeViews` reads the display mode and marked country
 * from the arguments first, because every later step reads those two fields. It then picks which
 * full list to observe, subscribes to both filtered lists, and asks the shared view model to load
 * data. Each full-list emission builds a fresh adapter, while filtered emissions only swap the
 * sections of the adapter that already exists. Typing in the search box drives the filter calls,
 * and a row tap reports the entry and dismisses the sheet.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.base.EyBaseBottomDialogFragment
import com.ey.common.constants.CountryDisplayMode
import com.ey.model.resource.Country
import com.ey.model.resource.NationalityMapping
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentLanguageRegionSearchBinding
import com.ixrerex.android.etihad.databinding.ItemSelectCountryBinding
import com.ixrerex.android.etihad.presentation.ui.adapter.EyListAdapter
import com.ixrerex.android.etihad.presentation.ui.settings.callback.SelectCountryCallBack
import com.ixrerex.android.etihad.presentation.viewmodel.settings.SelectCountryCodeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The callback is nullable; when it is null, a row tap only dismisses the sheet.
 */
@AndroidEntryPoint
class SelectCountryCodeFragment(private var callBack: SelectCountryCallBack?) :
    Hilt_SelectCountryCodeFragment<FragmentLanguageRegionSearchBinding>(
        FragmentLanguageRegionSearchBinding::inflate
    ) {

    /**
     * Scoped to the hosting activity, so the loaded and filtered lists are shared with the
     * activity rather than owned by this dialog.
     */
    private val selectCountryCodeViewModel: SelectCountryCodeViewModel by activityViewModels()

    /**
     * Only one of these two adapters is ever built, chosen by `countryDisplayMode`; each stays
     * null until its full list first emits.
     */
    private var selectCountryRecyclerViewAdapter: EyListAdapter<Country>? = null
    private var selectNationalityRecyclerViewAdapter: EyListAdapter<NationalityMapping>? = null
    /**
     * Both lateinit fields are assigned in `retrieveArguments`, which must run before the text
     * watcher or the adapters read them.
     */
    private lateinit var countryDisplayMode: CountryDisplayMode
    private lateinit var markedCountry: String


    private fun observeCountrySections() {
        // Every emission replaces the adapter outright instead of updating it, so the list is
        // rebuilt from the new sections.
        selectCountryCodeViewModel.countries.observe(viewLifecycleOwner) { sections ->
            selectCountryRecyclerViewAdapter = createCountryAdapter(sections)
            binding.recyclerView.adapter = selectCountryRecyclerViewAdapter
        }
    }
    /**
     * Observes the ViewModel's nationalities LiveData and updates the nationality-based RecyclerView adapter.
     */
    private fun observeNationalitySections() {
        selectCountryCodeViewModel.nationalities.observe(viewLifecycleOwner) { sections ->
            selectNationalityRecyclerViewAdapter = createNationalityAdapter(sections)
            binding.recyclerView.adapter = selectNationalityRecyclerViewAdapter
        }
    }
    /**
     * Observes changes in filtered country or nationality lists and updates the UI accordingly.
     */
    private fun observeViewModel() {
        // Only the country filter toggles the empty state: an empty result hides the list and
        // shows the title, and any result brings the list back.
        selectCountryCodeViewModel.filteredCountries.observe(viewLifecycleOwner) { sections ->
            updateAdapterSections(sections)
            if (sections.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
            }
        }

        // Nationality results refresh the list but never change the visibility of the list or the
        // title.
        selectCountryCodeViewModel.filteredNationalities.observe(viewLifecycleOwner) { sections ->
            updateAdapterSectionsNationality(sections)
        }
    }
    /**
     * Initializes the RecyclerView with a layout manager and sets the adapter
     * based on whether the display mode is nationality or country.
     */
    private fun setupInitialAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only the list matching the mode is observed, so the other adapter stays null and its
        // filtered updates are dropped.
        if (countryDisplayMode == CountryDisplayMode.NATIONALITY) observeNationalitySections() else observeCountrySections()

    }
    /**
     * Updates the country list adapter with new sections (filtered country list).
     */
    private fun updateAdapterSections(sections: List<Country>) {
        // The safe call means a filtered result that arrives before the full list has built an
        // adapter is ignored.
        selectCountryRecyclerViewAdapter?.apply {
            this.sections = sections
            notifyDataSetChanged()
        }
    }
    /**
     * Updates the nationality list adapter with new sections (filtered nationality list).
     */
    private fun updateAdapterSectionsNationality(sections: List<NationalityMapping>) {
        selectNationalityRecyclerViewAdapter?.apply {
            this.sections = sections
            notifyDataSetChanged()
        }
    }
    /**
     * Sets up click listeners for UI components, specifically the dismiss/close button.
     */
    private fun clickListener() {
        binding.run {
            icon.setOnClickListener { dismiss() }
        }
    }

    /**
     * The order matters here: the arguments are read before anything uses them, and the observers
     * are registered before the load calls so that the results reach them. Both loads are
     * requested whatever the mode.
     */
    override fun initializeViews() {
        retrieveArguments()
        setupTextChangeListener()
        setupInitialAdapter()
        observeViewModel()
        clickListener()
        selectCountryCodeViewModel.getCountries(markedCountry, countryDisplayMode)
        selectCountryCodeViewModel.getNationality()
        // This overrides the list's top margin at runtime with the 16dp spacing resource.
        val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = resources.getDimensionPixelSize(R.dimen.spacing_16dp)
        binding.recyclerView.layoutParams = params

    }
    /**
     * Creates an adapter for displaying countries based on the selected display mode.
     */
    private fun createCountryAdapter(sections: List<Country>): EyListAdapter<Country> {
        return EyListAdapter(
            context = requireContext(),
            sections = sections,
            bindBlock = { section: Country, view: View ->
                val bindView = ItemSelectCountryBinding.bind(view)
                val countryText =
                    when (countryDisplayMode) {
                        CountryDisplayMode.NATIONALITY -> {
                            getString(R.string.display_country, section.name)
                        }

                        CountryDisplayMode.CALLING_CODE -> {
                            getString(R.string.display_country_code,section.name,section.mobileCode)
                        }

                        CountryDisplayMode.COUNTRY -> {
                            getString(R.string.display_country_code,section.name,section.mobileCode)
                        }
                    }
                bindView.label.text = countryText
                if (section.isSelected) {
                    bindView.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_accept_white, 0)
                } else {
                    bindView.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            },
            onItemClick = { country ->
                handleItemClick(country)
            }
        )
    }
    //Create an adapter to display nationality-based data in a RecyclerView
    private fun createNationalityAdapter(sections: List<NationalityMapping>): EyListAdapter<NationalityMapping> {
        return EyListAdapter(
            context = requireContext(),
            sections = sections,
            bindBlock = { section: NationalityMapping, view: View ->
                val bindView = ItemSelectCountryBinding.bind(view)
                val countryText = when (countryDisplayMode) {
                    CountryDisplayMode.NATIONALITY -> {
                        getString(R.string.display_country, section.nationality)
                    }

                    CountryDisplayMode.CALLING_CODE -> {
                        getString(
                            R.string.display_country_code,
                            section.nationality,
                            section.countryCode
                        )
                    }

                    CountryDisplayMode.COUNTRY -> {
                        getString(R.string.display_country, section.nationality)
                    }
                }
                bindView.label.text = countryText

            },
            onItemClick = { country ->
                handleNationalityItemClick(country)

            }
        )
    }

    /**
     * The callback receives the country before the sheet is dismissed.
     */
    private fun handleItemClick(country: Country) {
        callBack?.selectCountryCallBack(country)
        dismiss()
    }

    /**
     * This mirrors `handleItemClick`, but routes the tap to the nationality callback.
     */
    private fun handleNationalityItemClick(country: NationalityMapping) {
        callBack?.nationalityCallBack(country)
        dismiss()
    }
    /**
     * Retrieves the arguments passed to the fragment for country display mode and marked country.
     */
    private fun retrieveArguments() {
        // From API 33 the type-checked `getSerializable` overload is used; older versions cast the
        // untyped result. Missing arguments or a value of the wrong type fall back to COUNTRY.
        countryDisplayMode = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("display_mode", CountryDisplayMode::class.java)
            else it.getSerializable("display_mode") as? CountryDisplayMode
        } ?: CountryDisplayMode.COUNTRY
        // A missing "marked_country" argument becomes an empty string, which is then passed to
        // `getCountries`.
        markedCountry = arguments?.getString("marked_country").orEmpty()
    }
    /**
     * Sets up a text watcher for the search input field that filters the
     * country or nationality list based on user input.
     */
    private fun setupTextChangeListener() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed before text changes
            }

            // Each change sends the whole current text, not just the edited range, to the filter
            // that matches the display mode.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                if (countryDisplayMode == CountryDisplayMode.NATIONALITY) {
                    selectCountryCodeViewModel.filterNationalities(query)
                } else {
                    selectCountryCodeViewModel.filterCountries(query)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // No additional action needed after text changes
            }
        })
    }

    /**
     * The analytics data for this screen adds no extra properties.
     */
    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    /**
     * The subtitle and the search hint come from the resource kit labels "select_country" and
     * "search_country" rather than from string resources.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val subHeading = resourceKit.getLabel("select_country")
        val searchCountry = resourceKit.getLabel("search_country")
        binding.run {
            subtitle.text = subHeading
            searchInput.hint = searchCountry
        }
    }

    /**
     * The companion object is declared empty and has no members.
     */
    companion object
}
