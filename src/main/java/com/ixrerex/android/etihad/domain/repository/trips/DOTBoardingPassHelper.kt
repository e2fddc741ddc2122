/*
 * Sorts a journey's elements into boarding-pass sections for display: digital, collect-at-airport
 * with a trailing description-only section, and not-checked-in. getTravelerDetailsBoardingPass
 * reads elements, travelers and acceptance id sets from the Journey. It then calls
 * createDigitalAndCollectAtAirportList and createNotCheckedInList, and appends the not-checked-in
 * section last. Both builders find each element's traveler through findTraveler, which skips
 * infant records, and put any accompanying infant's name on the adult's model. An optional flight
 * id limits elements to one flight, compared ignoring case.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.model.feature.checkin.BoardingPassResponseData
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.trips.response.Traveler
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper.findAccompanyingInfant
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper.getFormattedFullName
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper.isEligiblePassenger

object DOTBoardingPassHelper {

    /**
     * The infant name in the model is null when no accompanying infant is passed.
     */
    fun createBoardingPassPresentationModel(
        journeyElement: JourneyElement,
        traveler: Traveler,
        accompanyingInfant: Traveler?,
        journeyId: String?,
        pnr: String?,
    ): DOTBoardingPassPresentationModel =
        DOTBoardingPassPresentationModel(
            journeyElement,
            traveler,
            traveler.getFormattedFullName(),
            accompanyingInfant?.let { it.getFormattedFullName() },
            journeyId,
            pnr
        )

    /**
     * Matches by id but skips infant-type records, so an infant's own id never resolves here;
     * infants are reached only through findAccompanyingInfant on their adult.
     */
    fun List<Traveler>.findTraveler(travelerId: String): Traveler? =
        firstOrNull { it.id == travelerId && it.passengerTypeCode != PaxType.INF.code }

    fun List<JourneyElement>.createNotCheckedInList(
        travelers: List<Traveler>,
        checkedOrNotCheckedInIds: Set<String>,
        journeyId: String?,
        pnr: String?,
        flightId: String?,
    ): List<DOTBoardingPassPresentationModel> {
        // A null or empty flightId keeps every element; otherwise flight ids must match ignoring
        // case. Only ids in checkedOrNotCheckedInIds pass the next filter, and the caller passes
        // the not-checked-in set. The final distinctBy keeps one model per traveler, from the
        // first matching element, so a traveler on several segments appears once.
        return this.filter { if (flightId.isNullOrEmpty()) true else it.flightId.equals(flightId, true) }
            .asSequence()
            .filter { it.id in checkedOrNotCheckedInIds }
            .mapNotNull { journeyElement ->
                val traveler = travelers.findTraveler(journeyElement.travelerId ?: return@mapNotNull null)

                // Elements whose traveler is missing, is an infant record, or fails
                // isEligiblePassenger are dropped.
                if (traveler == null || !traveler.isEligiblePassenger()) return@mapNotNull null

                val accompanyingInfant: Traveler? = traveler.findAccompanyingInfant(travelers)

                createBoardingPassPresentationModel(
                    journeyElement,
                    traveler,
                    accompanyingInfant,
                    journeyId,
                    pnr
                )
            }
            .distinctBy { it.traveler?.id }
            .toList()
    }

    fun List<JourneyElement>.createDigitalAndCollectAtAirportList(
        travelers: List<Traveler>,
        notCheckedInList: Set<String>,
        journeyId: String?,
        pnr: String?,
        flightId: String?,
        checkedInList: Set<String>,
        boardingPasses: List<BoardingPassResponseData>? = null
    ): List<BoardingPassSection<DOTBoardingPassPresentationModel>> {
        // When any not-checked-in ids exist, every element outside that set that matches the
        // flight counts, and checkedInList is ignored; only when that set is empty are
        // checkedInList ids used, in their order. Both empty gives no elements and an empty
        // result. Example: elements A, B, C with notCheckedInList = {B} yield A and C.
        val resultIds = when {

            notCheckedInList.isNotEmpty() -> this.filter {
                (it.id !in notCheckedInList) &&
                        if (flightId.isNullOrEmpty()) true else it.flightId.equals(flightId, true)
            }

            // Checked-in ids with no matching element, or on another flight, are skipped.
            checkedInList.isNotEmpty() -> checkedInList.mapNotNull { checkedJourneyId ->
                this.firstOrNull { it.id == checkedJourneyId && (flightId.isNullOrEmpty() || it.flightId.equals(flightId, true)) }
            }

            else -> emptyList()
        }

        // Each element yields the adult's model, which carries the infant's name, and, when an
        // infant travels along, a separate infant model with no nested infant name. There is no
        // distinctBy here, so a traveler on two elements gets two entries.
        val boardingPassGroups = resultIds.mapNotNull { journeyElement ->
            val travelerId = journeyElement.travelerId
            val traveler = travelerId?.let { travelers.findTraveler(it) } ?: return@mapNotNull null
            val accompanyingInfant: Traveler? = traveler.findAccompanyingInfant(travelers)

            Triple(
                journeyElement,
                DOTBoardingPassPresentationModel(
                    journeyElement,
                    traveler,
                    traveler.getFormattedFullName(),
                    accompanyingInfant?.let { it.getFormattedFullName() },
                    journeyId,
                    pnr
                ),
                accompanyingInfant?.let {
                    DOTBoardingPassPresentationModel(
                        journeyElement,
                        it,
                        it.getFormattedFullName(),
                        null,
                        journeyId,
                        pnr
                    )
                }
            )
        }

        val resultMap = mutableMapOf<String, MutableList<DOTBoardingPassPresentationModel>>()

        boardingPassGroups.forEach { (journeyElement, mainBoardingPass, infantBoardingPass) ->
            val travelerId = journeyElement.travelerId
            // Digital only when the element is eligible and a boarding pass exists for this traveler
            val isElectronicUrlAvailable =
                (journeyElement.boardingPassEligibility?.status == "eligible" &&
                        boardingPasses?.any { it.boardingPassData?.traveler?.id == travelerId } == true)

            // Example: status "eligible" with a pass for traveler T gives DIGITAL; ineligible, no
            // matching pass, or null boardingPasses gives COLLECT_AT_AIRPORT. The infant's pass
            // uses the same key, so it always sits in its adult's section.
            val typeKey =
                if (isElectronicUrlAvailable) BoardingPassType.DIGITAL.value else BoardingPassType.COLLECT_AT_AIRPORT.value

            resultMap.getOrPut(typeKey) { mutableListOf() }.add(mainBoardingPass)

            infantBoardingPass?.let {
                resultMap.getOrPut(typeKey) { mutableListOf() }.add(it)
            }
        }

        // Section order is fixed: digital first, then collect-at-airport followed by an empty
        // NO_TITLE_WITH_DESCRIPTION section; a group with no passes adds no section.
        return buildList {
            resultMap[BoardingPassType.DIGITAL.value]?.let {
                add(BoardingPassSection(BoardingPassType.DIGITAL.value, it))
            }
            resultMap[BoardingPassType.COLLECT_AT_AIRPORT.value]?.let {
                add(BoardingPassSection(BoardingPassType.COLLECT_AT_AIRPORT.value, it))
                add(
                    BoardingPassSection(
                        BoardingPassType.NO_TITLE_WITH_DESCRIPTION.value,
                        emptyList()
                    )
                )
            }
        }
    }

    /**
     * Combines both builders for one journey; a null journey gives empty inputs and so an empty
     * list.
     */
    fun getTravelerDetailsBoardingPass(
        pnr: String?,
        journey: Journey?,
        flightId: String?,
        boardingPasses: List<BoardingPassResponseData>? = null
    ): List<BoardingPassSection<DOTBoardingPassPresentationModel>> {
        val boardingPassLists = mutableListOf<BoardingPassSection<DOTBoardingPassPresentationModel>>()

        val journeyElements = journey?.journeyElements.orEmpty()
        val travelers = journey?.travelers.orEmpty()

        // Null entries and null ids are dropped; missing acceptance data gives empty sets.
        val notCheckedInList = journey?.acceptance?.notCheckedInJourneyElements?.mapNotNull { it?.id }?.toSet().orEmpty()
        val checkedInList = journey?.acceptance?.checkedInJourneyElements?.mapNotNull { it?.id }?.toSet().orEmpty()
        val journeyId = journey?.id

        boardingPassLists.addAll(
            journeyElements.createDigitalAndCollectAtAirportList(
                travelers,
                notCheckedInList,
                journeyId,
                pnr,
                flightId,
                checkedInList,
                boardingPasses
            )
        )

        // The not-checked-in set decides membership here, with the same flight filter as the other
        // sections.
        val notCheckedInBoardingPasses = journeyElements.createNotCheckedInList(
            travelers,
            notCheckedInList,
            journeyId,
            pnr,
            flightId
        )

        // The not-checked-in section is added only when non-empty, always after the digital and
        // collect-at-airport sections.
        if (notCheckedInBoardingPasses.isNotEmpty()) {
            boardingPassLists.add(
                BoardingPassSection(
                    BoardingPassType.NOT_CHECKED_IN.value,
                    notCheckedInBoardingPasses
                )
            )
        }

        return boardingPassLists
    }
}
