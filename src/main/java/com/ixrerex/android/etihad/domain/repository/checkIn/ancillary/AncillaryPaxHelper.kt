/*
 * Turns one Journey into passenger sections for the ancillary screens.
 * createPassengerSectionsWithTraveler reads the checked-in and not-checked-in journey element IDs
 * from the journey's acceptance data. It passes each set to createJourneyElementsWithTravelers.
 * That method matches each visible element to its traveler and skips infants. It attaches the name
 * of any accompanying infant and the traveler's contacts, then builds one
 * AncillaryPresentationModel per traveler. Each non-empty list becomes a TravellerSection, with
 * the not-checked-in section first.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn.ancillary

import androidx.annotation.ColorRes
import com.ey.model.feature.checkin.TravellerSection
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.trips.response.Contact
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.trips.response.Traveler
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel

import java.util.Locale

object AncillaryPaxHelper {

    /**
     * Each model starts unselected, with travellerDetail and serviceType left null. The tier comes
     * from the element's frequent flyer card.
     */
    fun createCheckInPresentationModel(
        journeyElement: JourneyElement,
        traveler: Traveler,
        accompanyingInfant: Traveler?,
        contactList: List<Contact>,
        journeyId: String?,
    ): AncillaryPresentationModel {
        val frequentFlyer = journeyElement.frequentFlyerCard
        // Null when there is no card or no tier name. A tier name that matches no entry falls back
        // to SILVER.
        val level = frequentFlyer?.tierLevelName?.let { TireLevel.fromTierName(it) }
        return AncillaryPresentationModel(
            journeyElement = journeyElement,
            traveler = traveler,
            travellerFullName = getFormattedFullName(traveler),
            initialName = getInitials(traveler),
            tireInfo = level,
            isPassengerSelected = false,
            infantName = accompanyingInfant?.let { getFormattedFullName(it) },
            journeyId = journeyId,
            contact = contactList,
            travellerDetail = null,
            serviceType = null,
            frequentFlyerCard = frequentFlyer
        )
    }

    private fun createJourneyElementsWithTravelers(
        journeyElements: List<JourneyElement>,
        travelers: List<Traveler>,
        visibleJourneyElementIds: Set<String>,
        contacts: List<Contact>,
        journeyId: String?
    ): List<AncillaryPresentationModel> {
        return journeyElements
            .asSequence()
            .filter { it.id in visibleJourneyElementIds }
            .mapNotNull { element ->
                val travelerId = element.travelerId ?: return@mapNotNull null
                val traveler = findTraveler(travelers, travelerId) ?: return@mapNotNull null
                // Infants get no model of their own. They appear only as the infantName on the
                // adult they accompany.
                if (!isEligiblePassenger(traveler)) return@mapNotNull null

                val infant = findAccompanyingInfant(traveler, travelers)
                val contactsForTraveler = getContactsForTraveler(contacts, element.travelerId)

                createCheckInPresentationModel(element, traveler, infant, contactsForTraveler, journeyId)
            }
            .distinctBy { it.journeyElement?.travelerId }
            .toList()
    }

    /**
     * Reads only the first name entry. Each part is lowercased and then given a capital first
     * letter, so "JOHN" and "doe" become "John Doe". If one part is missing, the other is used
     * alone; if both are missing, the result is an empty string.
     */
    private fun getFormattedFullName(traveler: Traveler): String {
        val first = traveler.names?.firstOrNull()?.firstName?.capitalizeName()
        val last = traveler.names?.firstOrNull()?.lastName?.capitalizeName()

        return when {
            first != null && last != null -> "$first $last"
            first != null -> first
            last != null -> last
            else -> ""
        }
    }

    /**
     * A null journey, or one with no acceptance data, gives an empty list.
     */
    fun createPassengerSectionsWithTraveler(journey: Journey?): List<TravellerSection<AncillaryPresentationModel>> {
        val journeyElements = journey?.journeyElements ?: emptyList()
        val travelers = journey?.travelers ?: emptyList()
        val contactsList = journey?.contacts ?: emptyList()

        // Safely extract checked-in and not-checked-in IDs
        val checkedInIds = journey?.acceptance?.checkedInJourneyElements
            ?.mapNotNull { it?.id }?.toSet() ?: emptySet()

        val notCheckedInIds = journey?.acceptance?.notCheckedInJourneyElements
            ?.mapNotNull { it?.id }?.toSet() ?: emptySet()

        val journeyId = journey?.id

        val passengerList = createJourneyElementsWithTravelers(
            journeyElements, travelers, checkedInIds, contactsList, journeyId
        )

        val localPassengers = createJourneyElementsWithTravelers(
            journeyElements, travelers, notCheckedInIds, contactsList, journeyId
        )

        // listOfNotNull drops any section whose list is empty. The not-checked-in passengers are
        // passed with false, the checked-in ones with true.
        return listOfNotNull(
            localPassengers.takeIf { it.isNotEmpty() }?.let {
                TravellerSection(false, it)
            },
            passengerList.takeIf { it.isNotEmpty() }?.let {
                TravellerSection(true, it)
            }
        )
    }

    private fun String.capitalizeName(): String {
        // Locale.ROOT keeps case mapping the same on every device locale, for example the Turkish
        // dotted and dotless i.
        return lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    fun findAccompanyingInfant(traveler: Traveler, travelers: List<Traveler>): Traveler? {
        // Returns the first traveler of infant type whose accompanyingTravelerId equals this
        // traveler's ID, or null if there is none.
        return travelers.find {
            it.accompanyingTravelerId == traveler.id && it.passengerTypeCode == PaxType.INF.code
        }
    }

    fun findTraveler(travelers: List<Traveler>, travelerId: String): Traveler? {
        return travelers.find { it.id == travelerId }
    }

    fun getContactsForTraveler(contacts: List<Contact>, travelerId: String?): List<Contact> {
        // A contact with a null travelerIds list is never included.
        return contacts.filter {
            it.travelerIds?.contains(travelerId) == true
        }
    }

    /**
     * Takes the uppercased first letter of the first and last name, so "anna smith" gives "AS". A
     * missing part adds nothing.
     */
    private fun getInitials(traveler: Traveler): String {
        val first = traveler.names?.firstOrNull()?.firstName?.firstOrNull()?.toString()?.uppercase()
            ?: ""
        val last = traveler.names?.firstOrNull()?.lastName?.firstOrNull()?.toString()?.uppercase()
            ?: ""
        return "$first$last"
    }

    // Enum for Frequent Flyer Levels
    enum class TireLevel(val tierName: String, @ColorRes val color: Int) {
        BRONZE("Bronze", R.color.cornflower),
        SILVER("Silver", R.color.gunsmoke),
        GOLD("Gold", R.color.etihad_orange),
        PLATINUM("Platinum", R.color.black),
        EMERALD("Emerald", R.color.ey_green),
        EXCLUSIVE("Exclusive", R.color.etihad_red);

        companion object {
            fun fromTierName(tierName: String?): TireLevel {
                // Matching ignores case. A null or unknown tier name gives SILVER.
                return entries.find { it.tierName.equals(tierName, ignoreCase = true) } ?: SILVER
            }
        }
    }

    fun isEligiblePassenger(traveler: Traveler): Boolean {
        // A traveler with no passenger type code counts as eligible.
        val passengerType = traveler.passengerTypeCode?.let { PaxType.fromCode(it) }
        return passengerType != PaxType.INF
    }

}
