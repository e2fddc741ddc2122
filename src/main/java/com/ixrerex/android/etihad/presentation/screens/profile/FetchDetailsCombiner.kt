/*
 * Turns the two network results behind the profile screen into one flat list of row models for a
 * recycler view. The loyalty profile, when present, becomes a guest card followed by a
 * transactions block, with dates shifted to UTC+4 and numbers formatted in the stored locale. The
 * widget list then adds a marketing section header and one info row per marketing widget. All text
 * comes from the view model's string provider and the locale from its persisted storage. The
 * widgets result decides the outcome: a failed widgets result replaces everything, while a failed
 * or empty profile only drops the profile rows.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.WidgetType
import com.ixrerex.android.etihad.data.network.openapimodels.LoyaltyProfile
import com.ixrerex.android.etihad.data.network.openapimodels.Widget
import com.ixrerex.android.etihad.freamwork.common.JOIN_URL
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.formatDateTimeWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.formatNumber
import com.ixrerex.android.etihad.freamwork.extensions.toZoneOffset
import com.ixrerex.android.etihad.presentation.screens.profile.ProfileViewModel.ProfileLevel
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelGuest
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransactions
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection
import com.ixrerex.android.etihad.R
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Keeps no state of its own; everything it reads, including login state and locale, comes through
 * the view model reference.
 */
class FetchDetailsCombiner(private val viewModel: ProfileViewModel) {
    /**
     * Builds rows into toBeAdded and returns them only at the end as Success of a mixed-type list,
     * or returns the widgets result as the error instead.
     */
    fun combine(profileResult: NetResult<LoyaltyProfile?>, widgetsResult: NetResult<List<Widget>>): NetResult<Any> {
        val toBeAdded = mutableListOf<Any>()
        if (profileResult is NetResult.Success) {
            // A Success carrying null data adds no profile rows and moves straight on to the
            // widgets.
            profileResult.data?.let {
                // The integer tier level is compared against ProfileLevel.rawValue twice, once for
                // the background image and once for the tier name.
                val level = it.tier.level

                // UTC+4 is a fixed offset, so the offset taken at the current instant is always
                // +04:00; it is computed once and reused for the expiry date and every transaction
                // date.
                val utc4Zone = ZoneId.of("UTC+4")
                val utc4Offset = utc4Zone.rules.getOffset(Clock.system(ZoneOffset.UTC).instant())




                // Both values are overwritten on every path below, so these initial values are
                // never shown.
                var str = ""
                var image = 0
                // A null tier mile count is treated as 0 and gets the no-miles-expiring text.
                val milesTier = it.miles.tier ?: 0
                if(milesTier == 0)
                    str = viewModel.stringProvider.getLocaleString(R.string.profile_screen_no_miles_expiring)
                else{
                    // Only the exact status "ACTIVE" shows the expiring count and date; any other
                    // status, including null, gets the earn-or-spend prompt.
                    if (it.status == "ACTIVE") {
                        // A missing miles date is formatted into the message as an empty string
                        // rather than skipping the message.
                        var date =it.miles.date?.toZoneOffset(utc4Offset)?.formatDateTimeWithPattern(DateExtensions.dateFormatPattern,viewModel.appPersistedStorage.locale)?: ""
                        str = viewModel.stringProvider.getFormattedString(
                                R.string.profile_expiration_miles_format, milesTier.formatNumber(viewModel.appPersistedStorage.locale), date)
                    } else {
                        str = viewModel.stringProvider.getLocaleString(R.string.profile_screen_earn_or_spend_today)
                    }
                }

                // Any level outside 1 to 6, such as 0 or 7, falls back to the base background.
                when (level) {
                    ProfileLevel.BASE.rawValue -> image = R.drawable.bg_guest_base
                    ProfileLevel.SILVER.rawValue -> image = R.drawable.bg_guest_silver
                    ProfileLevel.GOLD.rawValue -> image = R.drawable.bg_guest_gold
                    ProfileLevel.PLATINUM.rawValue -> image = R.drawable.bg_guest_platinum
                    ProfileLevel.EXCLUSIVE.rawValue -> image = R.drawable.bg_guest_exclusive
                    ProfileLevel.KHAAS.rawValue -> image = R.drawable.bg_guest_khaas
                    else -> {
                        image = R.drawable.bg_guest_base
                    }
                }

                // The name is trimmed so an empty last name leaves no trailing space, for example
                // "X" and "" give "X". Text is white for every level except BASE, so an unknown
                // level such as 7 gets the base background and base tier name but white text.
                val rvModelGuest = RvModelGuest(
                        guestImage = image,
                        guestName = "${it.firstName} ${it.lastName}".trim(),
                        guestNumberLabelText = viewModel.stringProvider.getLocaleString(R.string.profile_guest_label_guest_number),
                        guestNumber = it.cardNumber,
                        milesExpireOnDateText = str,
                        guestMiles = it.miles.guest.formatNumber(viewModel.appPersistedStorage.locale) ,
                        guestMilesLabelText = viewModel.stringProvider.getLocaleString(R.string.profile_screen_guest_miles),
                        tierMilesLabelText =  viewModel.stringProvider.getLocaleString(R.string.profile_screen_tier_miles),
                        tierMiles = it.miles.tier.formatNumber(viewModel.appPersistedStorage.locale) ,
                        tierSegmentsLabelText = viewModel.stringProvider.getLocaleString(R.string.profile_screen_tier_segments),
                        tierSegments = it.tier.segments.formatNumber(viewModel.appPersistedStorage.locale),
                        guestMemberSince = viewModel.stringProvider.getFormattedString(R.string.profile_member_since_format, it.memberSince.formatDateTimeWithPattern("yyyy",viewModel.appPersistedStorage.locale)),
                        textColorWhite = (level != ProfileLevel.BASE.rawValue),
                        guestTierLevel = when (level) {
                            ProfileLevel.BASE.rawValue -> viewModel.stringProvider.getLocaleString(R.string.guest_type_base)
                            ProfileLevel.SILVER.rawValue -> viewModel.stringProvider.getLocaleString(R.string.guest_type_silver)
                            ProfileLevel.GOLD.rawValue -> viewModel.stringProvider.getLocaleString(R.string.guest_type_gold)
                            ProfileLevel.PLATINUM.rawValue -> viewModel.stringProvider.getLocaleString(R.string.guest_type_platinum)
                            ProfileLevel.EXCLUSIVE.rawValue -> viewModel.stringProvider.getLocaleString(R.string.guest_type_exclusive)
                            ProfileLevel.KHAAS.rawValue -> viewModel.stringProvider.getLocaleString(R.string.guest_type_khaas)
                            else -> {
                                // Unknown levels show the base tier name, matching the base
                                // background chosen above.
                                viewModel.stringProvider.getLocaleString(R.string.guest_type_base)
                            }
                        }
                )
                // When a profile is present, the guest card is always the first row.
                toBeAdded.add(rvModelGuest)

                //////////Transactions//////////
                val rvTransactionList = mutableListOf<RvModelTransaction>()
                // The inner it shadows the profile; each transaction becomes one row, in the order
                // the profile lists them.
                it.transactions.forEach {
                    // A zero tier mile count is shown as the literal "0" without going through the
                    // formatter; every other value is locale-formatted.
                    val tMiles = if(it.miles.tier == 0) "0" else  it.miles.tier.formatNumber(viewModel.appPersistedStorage.locale)
                    // A null description is shown as "N/A".
                    rvTransactionList.add(RvModelTransaction(
                            date = it.date.toZoneOffset(utc4Offset).formatDateTimeWithPattern(DateExtensions.dateFormatPattern,viewModel.appPersistedStorage.locale),
                            guest = it.miles.guest.formatNumber(viewModel.appPersistedStorage.locale),
                            tier = tMiles,
                            description = it.description ?: "N/A",
                            labelTierMiles = viewModel.stringProvider.getLocaleString(R.string.profile_screen_transaction_tier_miles),
                            labelGuestMiles = viewModel.stringProvider.getLocaleString(R.string.profile_screen_transaction_guest_miles)))
                }
                // The transactions block is added even when the list is empty, so any present
                // profile always yields exactly two rows.
                toBeAdded.add(RvModelTransactions(rvTransactionList))
            }
        }
        // Profile rows are already in the list at this point; this branch only appends widget rows
        // or abandons them all on failure.
        if (widgetsResult is NetResult.Success) {
            // A Success with null data adds no widget rows and still returns Success with whatever
            // profile rows exist.
            widgetsResult.data?.let {
                val marketingHeader = viewModel.stringProvider.getLocaleString(R.string.widgets_marketing_header_title)
                // The header is added whenever a widget list is present, even if it is empty or
                // holds no marketing widgets.
                toBeAdded.add(RvModelSection(marketingHeader))
                for (widget in it) {
                    // Widgets of any other type are skipped.
                    if(widget.type == WidgetType.MARKETING.value) {
                        // A widget counts as a join widget only if its image URL contains "join";
                        // a null image URL never does.
                        val isJoinWidget = widget.imageUrl?.contains("join") == true
                        // join widgets are hidden from logged-in users and link to the join page
                        if(!isJoinWidget || !viewModel.appPersistedStorage.loggedIn) {
                            // Join widgets reach this point only for logged-out users and always
                            // link to JOIN_URL, ignoring their own actionUrl; in both branches
                            // null fields become empty strings.
                            if(isJoinWidget){
                                toBeAdded.add(RvModelProfileInfo(
                                        imageUrl = widget.imageUrl ?: "",
                                        title = widget.title ?: "",
                                        text = widget.text ?: "",
                                        actionUrl = JOIN_URL)
                                )
                            }
                            else
                                toBeAdded.add(RvModelProfileInfo(
                                        imageUrl = widget.imageUrl ?: "",
                                        title = widget.title ?: "",
                                        text = widget.text ?: "",
                                        actionUrl = widget.actionUrl ?: "")
                                )
                        }
                    }
                }
            }
        }
        else return widgetsResult as NetResult.Error
        // Row order is guest card, transactions, marketing header, then marketing widgets.
        return NetResult.Success(toBeAdded)
    }
}
