/*
 * Backs the loyalty program picker screen: it exposes localized texts and a loading flag for data
 * binding, builds the program list from two repositories, sets up a back-arrow toolbar, and turns
 * back presses into an up navigation. The list is built lazily, so neither repository is queried
 * until something reads it, not at construction.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.SearchBookingNavigation
import com.ixrerex.android.etihad.data.repositories.data.AirlinesRepository
import com.ixrerex.android.etihad.data.repositories.data.LoyaltyProgramsRepository
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

class LoyaltyProgramsViewModel(
    stringProvider: StringProvider,
    val airlinesRepository: AirlinesRepository,
    val loyaltyProgramsRepository: LoyaltyProgramsRepository
) : BaseViewModel<SearchBookingNavigation>() {

    /**
     * Starts out holding the localized placeholder text as its value rather than an empty string.
     */
    val searchText: ObservableField<String> = ObservableField(
        stringProvider.getLocaleString(R.string.loyalty_program_picker_screen_search_field_placeholder)
    )
    val applyButtonText = stringProvider.getLocaleString(R.string.loyalty_program_picker_screen_button_apply)
    val clearButtonText = stringProvider.getLocaleString(R.string.loyalty_program_picker_screen_button_clear)
    val isLoading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Computed once on first access and then cached, so later repository changes are not
     * reflected. Each program keeps its repository order, and an airline whose name lookup gives
     * null gets an empty string, so that row still appears.
     */
    val list: ArrayList<LoyaltyProgramsHolder> by lazy {
        val loyaltyProgramsList = ArrayList<LoyaltyProgramsHolder>()
        loyaltyProgramsRepository.getLoyaltyProgramsList().forEach { item ->
            val airlineName = airlinesRepository.findAirlineName(item.airline)
            loyaltyProgramsList.add(
                LoyaltyProgramsHolder(airlineName ?: "", item.airline, item.identifierRegex)
            )
        }
        loyaltyProgramsList
    }

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.edit_pax_loyalty_program))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    override fun onBackClicked() {
        postNavigation(SearchBookingNavigation.NAVIGATE_UP)
    }

}
