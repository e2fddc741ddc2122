package com.ixrerex.android.etihad.domain.repository.checkIn

/**
 * Order of the passenger-information steps of check-in.
 */
object CheckInHelper {

    /** The steps in the order the passenger fills them in. */
    val regulatoryStepOrder = listOf(
        "personalDetails",
        "visa",
        "countryEntryDocument",
        "countryOfResidence",
        "permanentResidentCard",
        "destinationAddress",
        "redressNumber",
        "knownTravelerNumber",
        "frequentFlyerDetails",
        "emergencyContact",
    )

    /**
     * The missing details of a passenger as steps, each once, in [regulatoryStepOrder]. A passport
     * or identity card is entered on the personal details step and a resident alien card on the
     * permanent resident card step; codes of no known step follow, in the order given.
     */
    fun getSortedRegulatoryTypes(codes: List<String>): List<String> {
        val steps = codes.map { code ->
            when (code) {
                "passport", "identityCard" -> "personalDetails"
                "residentAlienCard" -> "permanentResidentCard"
                else -> code
            }
        }.distinct()
        val (known, unknown) = steps.partition { it in regulatoryStepOrder }
        return known.sortedBy { regulatoryStepOrder.indexOf(it) } + unknown
    }
}
