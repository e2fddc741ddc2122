/*
 * Builds and edits the row models of the multi-city booking list. init fills items in a fixed
 * order: two flight legs (only the first dated, with todayOrTomorrow), a divider, add and clear
 * buttons, an info row, passengers with one adult, the economy cabin, an underlined promo code
 * row, and a disabled search button. The other methods find a leg by its id, scanning items, and
 * then change that model in place. clearDeparture and clearArrival return the row's position so
 * the caller can refresh it. canAddFlight allows a new leg only while the leg count is under
 * commonStorage.multiCitySegmentsMax and every entry is complete.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.booking.DateHolder
import com.ixrerex.android.etihad.data.booking.IataHolder
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.todayOrTomorrow
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.screens.newbooking.PassengerHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityAddRemove
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityClassOfService
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityDivider
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityInfo
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityOnD
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPassengers
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import java.util.UUID

/**
 * Two AppPersistedStorage instances are taken: appPersistedStorage supplies the date-format locale
 * here, and appPersistedRepository is only handed to the base class.
 */
open class MulticityBookingViewModel(
  private val airportsRepository: AirportsRepository,
  val stringProvider: StringProvider,
  private val commonStorage: CommonStorage,
  val appPersistedStorage: AppPersistedStorage,
  appPersistedRepository: AppPersistedStorage,
  loyaltyStorage: LoyaltyStorage,
  tokenRepository: TokenRepository,
  countryProvider: CountryProvider
) : TargetingAnalyticsBaseViewModel<BackNavigation>(appPersistedRepository, loyaltyStorage, tokenRepository, countryProvider) {

  /**
   * Both blanks are empty strings. blankText resets text fields and origin titles, while blankId
   * resets destination titles.
   */
  val blankText = ""
  val blankId = ""

  private val adultsText = formatAdults(1)
  private var economyText = stringProvider.getLocaleString(R.string.booking_screen_class_type_economy)
  val chooseDatesText = stringProvider.getLocaleString(R.string.booking_screen_choose_dates)
  val flyingFromPlaceholder = stringProvider.getLocaleString(R.string.booking_screen_placeholder_flying_from)
  val flyingToPlaceholder = stringProvider.getLocaleString(R.string.booking_screen_placeholder_flying_to)
  val guestsPlaceholder = stringProvider.getLocaleString(R.string.booking_screen_placeholder_guests)
  val cabinPlaceholder = stringProvider.getLocaleString(R.string.booking_screen_placeholder_cabin)
  private val searchButtonTitle = stringProvider.getLocaleString(R.string.booking_screen_button_search_title)
  val addFlightButtonTitle = stringProvider.getLocaleString(R.string.booking_multicity_button_title_add_another_flight)
  val clearButtonTitle = stringProvider.getLocaleString(R.string.booking_multicity_button_title_clear)
  val moreLabel = stringProvider.getLocaleString(R.string.booking_multicity_label_more)
  val infoText = stringProvider.getLocaleString(R.string.booking_multicity_info1)
  val promoCodeText = stringProvider.getLocaleString(R.string.booking_screen_promo_code)

  /**
   * Row order matters: the positions returned by clearDeparture and clearArrival index into this
   * list, and rows are changed in place rather than replaced.
   */
  val items = ArrayList<RvModelBase>()

  init {
    items.clear()
    val today = todayOrTomorrow()
    val date = today.formatDateWithPattern(DateExtensions.dateFormatPattern, appPersistedStorage.locale)
    // Only the first leg gets a date, through copy() of a fresh leg, which keeps the new leg's id.
    // The second leg shows chooseDatesText and has a null date until applyDate fills it.
    items.add(createFlightItem().copy(dateStr = date, date = today))
    items.add(createFlightItem())
    items.add(RvModelMulticityDivider())
    items.add(RvModelMulticityAddRemove(addFlightButtonTitle, clearButtonTitle, true))
    items.add(RvModelMulticityInfo(infoText, moreLabel))
    // The same id is given to the row and to its PassengerHolder, which starts with 1 adult, 0
    // children and 0 infants.
    val paxId = "ID_MULTICITY${UUID.randomUUID()}"
    items.add(RvModelMulticityPassengers(paxId, guestsPlaceholder, adultsText, PassengerHolder(paxId, 1, 0, 0)))
    items.add(RvModelMulticityClassOfService("ID_MULTICITY${UUID.randomUUID()}", economyText, cabinPlaceholder, ClassOfServiceType.ECONOMY))
    val promoCode = stringProvider.getLocaleString(R.string.booking_screen_promo_code)
    val promoCodeSpannableString = SpannableString(promoCode)
    // The underline covers the whole promo string, from index 0 to its length, with no span flags.
    promoCodeSpannableString.setSpan(UnderlineSpan(), 0, promoCode.length, 0)
    items.add(RvModelMulticityPromoCode("ID_MULTICITY${UUID.randomUUID()}", promoCodeText, promoCodeSpannableString, blankText, false))
    // Search starts disabled.
    items.add(RvModelMulticitySearch(enabled = false, searchButtonText = searchButtonTitle))
  }

  fun canAddFlight(): Boolean {
    val flights = items.filterIsInstance<RvModelMulticityOnD>()
    // Example: with a maximum of 4 and two fully filled legs this returns true. If any leg still
    // lacks a date, origin or destination, hasEnteredData is true and this returns false.
    return flights.size < commonStorage.multiCitySegmentsMax && !hasEnteredData()
  }

  fun clearDeparture(iata: IataHolder): Int {
    // Returns the first matching row's position in the whole items list, not its position among
    // legs. It returns -1 when no leg has that id.
    items.forEachIndexed { i, item ->
      if (item is RvModelMulticityOnD && item.id == iata.id) {
        // This clears the destination side of the leg, and its title goes back to blankId.
        item.destination = null
        item.destinationTitle = blankId
        return i
      }
    }
    return -1
  }

  fun clearArrival(iata: IataHolder): Int {
    items.forEachIndexed { i, item ->
      if (item is RvModelMulticityOnD && item.id == iata.id) {
        // This clears the origin side of the leg, and its title goes back to blankText.
        item.origin = null
        item.originTitle = blankText
        return i
      }
    }
    return -1
  }

  /**
   * Puts a date picked for a leg (matched by the pick's id) on that leg and clears its error mark.
   */
  fun applyDate(dateHolder: DateHolder) {
    // A pick whose id matches no leg is ignored. Only the first date of the pair is used, and
    // datePair.second is not read.
    items.filterIsInstance<RvModelMulticityOnD>().firstOrNull { it.id == dateHolder.id }?.let {
      it.date = dateHolder.datePair.first
      it.dateStr = dateHolder.datePair.first.formatDateWithPattern(DateExtensions.dateFormatPattern, appPersistedStorage.locale)
      it.hasError = false
    }
  }

  fun createFlightItem(): RvModelMulticityOnD {
    // Each call gets a fresh UUID-based id, so legs created by separate calls never share an id
    // even when their other fields are equal.
    return RvModelMulticityOnD("ID_MULTICITY${UUID.randomUUID()}", 8, origin = null,
      originTitle = blankText, originHint = flyingFromPlaceholder,
      destination = null, destinationTitle = blankId, destinationHint = flyingToPlaceholder,
      dateStr = chooseDatesText, date = null)
  }

  /**
   * Counts of 0 and 1 both use the singular format. For example, 1 uses
   * booking_screen_adult_format and 3 uses booking_screen_adults_format, each with the count as
   * its argument.
   */
  private fun formatAdults(count: Int) = if (count > 1)
    stringProvider.getFormattedString(R.string.booking_screen_adults_format, count.toString())
  else
    stringProvider.getFormattedString(R.string.booking_screen_adult_format, count.toString())

  /**
   * Uses the same rule as formatAdults: the plural resource only for counts above 1.
   */
  private fun formatChildren(count: Int) = if (count > 1)
    stringProvider.getFormattedString(R.string.booking_screen_children_format, count.toString())
  else
    stringProvider.getFormattedString(R.string.booking_screen_child_format, count.toString())

  /**
   * Uses the same rule as formatAdults: the plural resource only for counts above 1.
   */
  private fun formatInfants(count: Int) = if (count > 1)
    stringProvider.getFormattedString(R.string.booking_screen_infants_format, count.toString())
  else
    stringProvider.getFormattedString(R.string.booking_screen_infant_format, count.toString())

  /**
   * Searches the cached airports list only and returns the first one with an equal code, or null
   * when none matches.
   */
  fun findAirport(code: String) = airportsRepository.loadCachedAirports().firstOrNull { it.code == code }

  /**
   * Zero becomes an empty string and any other count its digits: 0 gives "" and 5 gives "5".
   */
  private fun formatCount(count: Int) = if (count == 0) "" else count.toString()

  // True while any flight, passenger or cabin entry is still incomplete.
  fun hasEnteredData(): Boolean {
    // Example: one leg with origin and destination set but a null date makes this true. A
    // passenger row with a null paxHolder or a cabin row with a null class has the same effect.
    return items.filterIsInstance<RvModelMulticityOnD>().any { it.date == null || it.origin == null || it.destination == null } ||
      items.filterIsInstance<RvModelMulticityPassengers>().any { it.paxHolder == null } ||
      items.filterIsInstance<RvModelMulticityClassOfService>().any { it.classOfServiceType == null }
  }

  companion object {
    /** The URL suffix of a leg's origin, destination and date: none for the first, its index after. */
    fun legNumber(index: Int) = if (index == 0) "" else index.toString()
  }
}
