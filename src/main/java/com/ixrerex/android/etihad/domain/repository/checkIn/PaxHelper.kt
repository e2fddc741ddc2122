/*
 * Builds the check-in passenger list for one Journey, grouped by check-in status.
 * createPassengerSectionsWithTraveler reads the journey's elements, travelers, contacts and the
 * two acceptance id sets, then runs createJourneyElementsWithTravelers once per set. That pass
 * turns each matching element into a DOTCheckInPresentationModel via
 * createCheckInPresentationModel, gives it a PaxStatus, keeps one entry per traveler and orders
 * entries by getPriority. The results are merged and split into up to three TravellerSection
 * entries. The name, tier and title helpers feed the model fields or are used on their own.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.PaxStatus
import com.ey.model.feature.checkin.PreviousPassengerData
import com.ey.model.feature.checkin.TravellerSection
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.trips.response.Contact
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.trips.response.Traveler
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTModelWithStatus
import java.util.Locale

object PaxHelper {

    // color is a color resource id
    enum class TireLevel(
        val tierName: String,
        val color: Int
    ) {
        BRONZE("Bronze", 2131099827),
        SILVER("Silver", 2131099832),
        GOLD("Gold", 2131099830),
        PLATINUM("Platinum", 2131099831),
        EMERALD("Emerald", 2131099828),
        EXCLUSIVE("Exclusive", 2131099829);

        companion object {
            /**
             * Matches the tier name case-insensitively, so "gold" gives GOLD; a null or unmatched
             * name such as "Diamond" falls back to SILVER.
             */
            fun fromTierName(tierName: String?): TireLevel {
                return entries.firstOrNull {
                    it.tierName.equals(tierName, ignoreCase = true)
                } ?: SILVER
            }
        }
    }


    /**
     * A group's index is its sort priority, lower first; codes in the same group tie.
     */
    private val priorityOrder = listOf(
        listOf("ADT"),
        listOf("SRC", "OFW"),
        listOf("YTH", "B15"),
        listOf("CHD", "U"),
        listOf("INS")
    )

    /**
     * Returns the index of the first group holding the code, e.g. "SRC" gives 1; "U" matches any
     * code that starts with U, so "U12" gives 3. Null or unlisted codes get Int.MAX_VALUE and sort
     * last.
     */
    internal fun getPriority(code: String?): Int {
        if (code == null) return Int.MAX_VALUE
        priorityOrder.forEachIndexed { index, group ->
            group.forEach { item ->
                if (item == "U" && code.startsWith("U")) return index
                if (code == item) return index
            }
        }
        return Int.MAX_VALUE
    }


    /**
     * Only a code that PaxType maps to INF is excluded; a traveler with no passengerTypeCode
     * counts as eligible.
     */
    fun Traveler.isEligiblePassenger(): Boolean {
        val type = passengerTypeCode?.let { PaxType.fromCode(it) }
        return type != PaxType.INF
    }

    /**
     * Returns the first INF traveler whose accompanyingTravelerId equals this traveler's id; any
     * further matches are ignored.
     */
    fun Traveler.findAccompanyingInfant(
        travelers: List<Traveler>
    ): Traveler? = travelers.firstOrNull {
        it.accompanyingTravelerId == this@findAccompanyingInfant.id &&
                it.passengerTypeCode == PaxType.INF.code
    }

    /**
     * On duplicate ids the first traveler in the list wins.
     */
    fun List<Traveler>.findTraveler(travelerId: String): Traveler? =
        firstOrNull { it.id == travelerId }

    internal fun createCheckInPresentationModel(
        journeyElement: JourneyElement,
        traveler: Traveler,
        accompanyingInfant: Traveler?,
        contactList: List<Contact>,
        journeyId: String?,
    ): DOTCheckInPresentationModel {
        // With no card or no tier name, tireInfo stays null instead of taking the SILVER fallback.
        val passengerCard = journeyElement.frequentFlyerCard?.tierLevelName?.let {
            TireLevel.fromTierName(it)
        }

        return DOTCheckInPresentationModel(
            journeyElement = journeyElement,
            traveler = traveler,
            travellerFullName = traveler.getFormattedFullName(),
            initialName = traveler.getInitials(),
            frequentFlyerCard = journeyElement.frequentFlyerCard,
            tireInfo = passengerCard,
            isPassengerSelected = false,
            infantName = accompanyingInfant?.let { it.getFormattedFullName() },
            infantTraveler = accompanyingInfant,
            journeyId = journeyId,
            contact = contactList
        )
    }

    /**
     * The travelerIds set is checked against each journey element's own id, and callers pass
     * acceptance element ids. Elements with no travelerId, an unknown traveler or an infant
     * traveler are dropped. Infants appear only through the accompanying adult's infant fields.
     */
    private fun List<JourneyElement>.createJourneyElementsWithTravelers(
        travelers: List<Traveler>,
        travelerIds: Set<String>,
        contacts: List<Contact>,
        journeyId: String?,
        isCheckedIn: Boolean
    ): List<DOTModelWithStatus> {
        // Steps run in order: filter, map, then distinctBy keeps the first element for each
        // travelerId, then a stable sort by priority keeps input order among equal codes.
        return asSequence()
            .filter { travelerIds.contains(it.id) }
            .mapNotNull { journeyElement ->
                val travelerId = journeyElement.travelerId ?: return@mapNotNull null
                val traveler = travelers.findTraveler(travelerId) ?: return@mapNotNull null

                if (!traveler.isEligiblePassenger()) return@mapNotNull null

                val model = createCheckInPresentationModel(
                    journeyElement = journeyElement,
                    traveler = traveler,
                    accompanyingInfant = traveler.findAccompanyingInfant(travelers),
                    contactList = contacts.getContactsForTraveler(travelerId),
                    journeyId = journeyId
                )

                // Eligibility is checked before isCheckedIn, so an element from the checked-in set
                // can still come out INELIGIBLE or NOT_CHECKED_IN.
                val eligibilityStatus = journeyElement.acceptanceEligibility?.status
                val reasons = journeyElement.acceptanceEligibility?.reasons.orEmpty()
                // Ineligibility caused only by these reasons still counts as not checked in
                val paxStatus = when {
                    // all() is true for an empty list, so "ineligible" with no reasons gives
                    // NOT_CHECKED_IN. Reasons ["regulatoryDetailsInhibition", "other"] give
                    // INELIGIBLE.
                    eligibilityStatus == "ineligible" && reasons.all {
                        it == "regulatoryDetailsInhibition" || it == "infantStatusNeedToBeChecked"
                    } -> PaxStatus.NOT_CHECKED_IN
                    eligibilityStatus == "ineligible" -> PaxStatus.INELIGIBLE
                    isCheckedIn -> PaxStatus.CHECKED_IN
                    else -> PaxStatus.NOT_CHECKED_IN
                }

                DOTModelWithStatus(model, paxStatus)
            }
            .distinctBy { it.model.journeyElement.travelerId }
            .sortedBy { getPriority(it.model.traveler?.passengerTypeCode) }
            .toList()
    }

    /**
     * Contacts with null travelerIds never match. A traveler appears in every contact whose list
     * holds its id.
     */
    internal fun List<Contact>.getContactsForTraveler(travelerId: String?): List<Contact> =
        filter { it.travelerIds?.contains(travelerId) ?: false }



    /**
     * A null journey yields empty inputs and so an empty section list.
     */
    fun createPassengerSectionsWithTraveler(
        journey: Journey?
    ): List<TravellerSection<DOTCheckInPresentationModel>> {
        val journeyElements = journey?.journeyElements.orEmpty()
        val travelers = journey?.travelers.orEmpty()
        val contacts = journey?.contacts.orEmpty()
        val journeyIdStr = journey?.id

        // Null elements and null ids are dropped before building the set.
        val checkedIn = journey?.acceptance?.checkedInJourneyElements
            ?.mapNotNull { it?.id }
            ?.toSet().orEmpty()
        val notCheckedIn = journey?.acceptance?.notCheckedInJourneyElements
            ?.mapNotNull { it?.id }
            ?.toSet().orEmpty()

        // Deduplication happens inside each call only. The checked-in and not-checked-in results
        // are not deduplicated against each other.
        val checkedInTravelers = journeyElements.createJourneyElementsWithTravelers(
            travelers, checkedIn, contacts, journeyIdStr, true
        )

        val notCheckedInTravelers = journeyElements.createJourneyElementsWithTravelers(
            travelers, notCheckedIn, contacts, journeyIdStr, false
        )

        // Merge & split
        val allModels = checkedInTravelers + notCheckedInTravelers
        // Each list keeps the merge order: checked-in-set results first, then not-checked-in-set
        // results, each sorted by priority.
        val checkedInList = allModels.filter { it.status == PaxStatus.CHECKED_IN }.map { it.model }
        val notCheckedInList = allModels.filter { it.status == PaxStatus.NOT_CHECKED_IN }.map { it.model }
        val ineligibleList = allModels.filter { it.status == PaxStatus.INELIGIBLE }.map { it.model }

        // Sections come in the order not checked in, checked in, ineligible. An empty group adds
        // no section.
        return buildList {
            if (notCheckedInList.isNotEmpty())
                add(
                    TravellerSection(
                        isCheckedInTitle = false,
                        items = notCheckedInList,
                        status = PaxStatus.NOT_CHECKED_IN
                    )
                )
            if (checkedInList.isNotEmpty())
                add(
                    TravellerSection(
                        isCheckedInTitle = true,
                        items = checkedInList,
                        status = PaxStatus.CHECKED_IN
                    )
                )
            if (ineligibleList.isNotEmpty())
                add(
                    TravellerSection(
                        isCheckedInTitle = false,
                        items = ineligibleList,
                        status = PaxStatus.INELIGIBLE,
                        isIneligible = true
                    )
                )
        }
    }


    /**
     * Uses only the first names entry. "john" and "smith" give "JS"; a missing part adds nothing,
     * so no names gives "".
     */
    fun Traveler.getInitials(): String {
        val firstName = names?.firstOrNull()?.firstName
            ?.firstOrNull()
            ?.toString()
            ?.uppercase()
            .orEmpty()
        val lastName = names?.firstOrNull()?.lastName
            ?.firstOrNull()
            ?.toString()
            ?.uppercase()
            .orEmpty()
        return firstName + lastName
    }

    /**
     * Uses only the first names entry. "JOHN" and "sMITH" give "John Smith"; if one part is null,
     * only the other part is returned.
     */
    fun Traveler.getFormattedFullName(): String {
        val firstName = names?.firstOrNull()?.firstName?.let { it.capitalizeName() }
        val lastName = names?.firstOrNull()?.lastName?.let { it.capitalizeName() }
        return when {
            firstName != null && lastName != null -> "$firstName $lastName"
            firstName != null -> firstName
            lastName != null -> lastName
            else -> ""
        }
    }

    /**
     * Trims and uppercases the title before the lookup, so " mrs " gives "Female" and "Dr" gives
     * "unspecified". Unlisted forms such as "MRS." and a null title give null.
     */
    fun getGenderFromTitle(title: String?): String? {
        if (title == null) return null

        val normalizedTitle = title.uppercase().trim()

        val genderMapping = mapOf(
            "SIR" to "Male",
            "MR" to "Male",
            "HE" to "Male",
            "SHEIKH" to "Male",

            "MRS" to "Female",
            "MISS" to "Female",
            "MS" to "Female",
            "SHEIKHA" to "Female",

            "DR" to "unspecified",
            "PROF" to "unspecified",
            "N/A" to "unspecified",
            "HH" to "unspecified",
            "HRH" to "unspecified"
        )

        return genderMapping[normalizedTitle]
    }

    /**
     * Lowercases the whole string, then uppercases only its first character, both with
     * Locale.ROOT. "mcDONALD" becomes "Mcdonald" and "ANNE MARIE" becomes "Anne marie".
     */
    fun String.capitalizeName(): String {
        return lowercase(Locale.ROOT).replaceFirstChar {
            it.uppercase(Locale.ROOT)
        }
    }

    /**
     * Copies six fields into a new CurrentPassengerData. Any other fields keep the values the
     * no-argument constructor gives them.
     */
    fun copyPreviousPassengerData(previousPassengerData: PreviousPassengerData): CurrentPassengerData {
        val copy = CurrentPassengerData()

        copy.travellerIdStr = previousPassengerData.travellerIdStr
        copy.journeyIdStr = previousPassengerData.journeyIdStr
        copy.initials = previousPassengerData.initials
        copy.fullName = previousPassengerData.fullName
        copy.tierName = previousPassengerData.tierName
        copy.progressPercentage = previousPassengerData.progressPercentage
        return copy
    }

}
