/*
 * Supplies the airport travel updates screen with its text and handles its close action. Every
 * section and item label is a data-binding ObservableField. Each is filled once from
 * stringProvider while the object is constructed, and this class never sets it again. The init
 * block runs after those fields. It marks the inherited toolbar with a close action and sets its
 * title. Pressing close posts a NAVIGATE_UP navigation, which the fragment observes and answers by
 * going back.
 */
package com.ixrerex.android.etihad.presentation.screens.auhTravelUpdates

import androidx.databinding.ObservableField
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.AuhTravelUpdatesNavigation
import com.ixrerex.android.etihad.data.repositories.i18n.UrlsTranslationRepository
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

class AuhTravelUpdatesViewModel(
    val stringProvider: StringProvider,
    val urlsTranslationRepository: UrlsTranslationRepository
) : BaseViewModel<AuhTravelUpdatesNavigation>() {

    /**
     * Wraps the NAVIGATE_UP direction in a navigation object and posts it through BaseViewModel.
     * The fragment reacts to that direction by calling navigateBack.
     */
    override fun onCloseClicked() {
        postNavigation(AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.NAVIGATE_UP))
    }

    /**
     * Each label below is resolved once, at construction. To show different text at runtime, the
     * field itself must be set, because nothing in this class updates it.
     */
    val wellbeingSectionTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_wellbeing_section_title))
    val wellbeingTitle1 =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_wellbeing_title1))
    val wellbeingTitle2 =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_wellbeing_title2))
    val dineWithUsSectionTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_dine_with_us_section_title))
    val dineWithUsSectionDescription =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_dine_with_us_section_description))
    val dineWithUsTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_dine_with_us_title))
    val travelEssentialsSectionTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_travel_essentials_section_title))
    val travelEssentialsSectionDescription =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_travel_essentials_section_description))
    val travelEssentialsTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_travel_essentials_title))
    val exploreOurLoungesSectionTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_explore_our_lounges_section_title))
    val exploreOurLoungesTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_explore_our_lounges_title))
    val moreInformationSectionTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_more_information_section_title))
    val moreInformationTitle1 =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_more_information_title1))
    val moreInformationTitle2 =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_more_information_title2))
    val moreInformationTitle3 =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_more_information_title3))
    val needHelpSectionTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_need_help_section_title))
    val needHelpTitle =
        ObservableField<String>(stringProvider.getString(R.string.abu_dhabi_airport_page_need_help_title))

    /**
     * Property initializers and init blocks run in declaration order, so this runs after every
     * label above. It configures the inherited toolbarHelper once: a close action on the left and
     * the screen title.
     */
    init {
        toolbarHelper.leftActionType = ToolbarLeftActionType.CLOSE
        toolbarHelper.title.set(stringProvider.getString(R.string.abu_dhabi_airport_page_title))
    }

}
