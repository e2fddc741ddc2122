/*
 * Holds the set of seat characteristics decoded for one seat and answers membership checks against
 * it. Instances come only from the nested Builder, which collects enum entries through chained
 * setProperty calls and hands that set to the private constructor in build. The nested enum pairs
 * each characteristic with its short string code, and getSeatCharacteristics matches incoming
 * codes against it to pick entries. A seat's characteristics are unordered and each appears at
 * most once, so adding the same entry twice has no effect.
 */
package com.ey.model.feature.checkin.seatMap

/**
 * The constructor is private, so the Builder is the only way to create an instance, and the set it
 * receives is read only through contains.
 */
class SeatCharacteristics private constructor(
    private val characteristics: Set<SeatCharacteristic>
) {
    /**
     * Returns true only if the entry was added to the builder; an instance built with no
     * setProperty calls returns false for every entry.
     */
    fun contains(characteristic: SeatCharacteristic): Boolean =
            characteristics.contains(characteristic)

    class Builder {
        private val characteristics = mutableSetOf<SeatCharacteristic>()

        fun build(): SeatCharacteristics = SeatCharacteristics(characteristics)

        // Returns the same builder so calls can be chained; adding an entry that is already
        // present leaves the set unchanged.
        fun setProperty(characteristic: SeatCharacteristic): Builder {
            characteristics.add(characteristic)
            return this
        }
    }

    /**
     * Several codes are shared by two entries: ES by ECONOMY and ECONOMY_SEAT, FB by FIRST_CLASS
     * and FIRST_CLASS_BED_SEAT, FC by FRONT_OF_CABIN and FRONT_OF_CABIN_CLASS, and 3 by
     * HAS_INDIVIDUAL_VIDEO and INDIVIDUAL_VIDEO_CHOICE_MOVIES. A lookup that takes the first entry
     * with a matching code always resolves to the earlier declared one, so reordering entries
     * changes which one a shared code yields.
     */
    enum class SeatCharacteristic(val code: String) {

        AISLE("A"),
        WINDOW("W"),
        EXIT_ROW("E"),
        HAS_LEG_REST("2"),
        BULKHEAD("K"),
        ECONOMY("ES"),
        BUSINESS("BS"),
        FIRST_CLASS("FB"),
        HAS_BASSINET("B"),
        HANDICAPPED_ACCESSIBLE("H"),
        OVERWING("OW"),
        QUIET_ZONE("Q"),
        SMOKING("S"),
        UNACCOMPANIED_MINOR("U"),
        UPPER_DECK("UP"),
        FRONT_OF_CABIN("FC"),
        REAR_FACING("J"),
        LIE_FLAT_LEFT("LL"),
        LIE_FLAT_RIGHT("LR"),
        HAS_AC_POWER("EC"),
        HAS_INDIVIDUAL_VIDEO("3"),
        RESTRICTED_RECLINE("1D"),
        CONVERTIBLE("98"),
        UNAVAILABLE("99"),
        NO_SEAT("8"),
        CENTER_SEAT("9"),
        ADJACENT_TO_BAR("AB"),
        ADJACENT_TO_LAVATORY("AL"),
        ADJACENT_TO_GALLEY("AG"),
        ADJACENT_TO_STORAGE("AE"),
        ADJACENT_TO_STAIRS("AU"),
        ADJACENT_TO_TABLE("AT"),
        ADJACENT_TO_CLOSET("AC"),
        ADJACENT_TO_AIRPHONE("AP"),
        ADJACENT_TO_LUGGAGE("AO"),
        ADJACENT_TO_FACILITY("AF"),

        PET_CABIN("PC"),
        SKYN_COUCH("SC"),
        REDUCED_MOBILITY("RM"),
        FRONT_OF_TOILET("7A"),
        BEHIND_TOILET("7B"),
        FRONT_OF_GALLEY("6A"),
        BEHIND_GALLEY("6B"),
        NO_MOVIE_CHOICE("AM"),
        WITHOUT_MOVIE("M"),
        WINDOW_WITHOUT_WINDOW("1W"),
        HARD_TO_STRETCH_LEG("HS"),
        LIMITED_LEG_ROOM("LI"),
        NARROW_SEAT("NA"),
        NON_MOVABLE_ARMREST("NM"),
        PREFERENTIAL_SEAT("O"),
        TAIL_ROW_SEAT("TC"),
        VACANT_OR_LAST_SEAT("V"),
        NO_FACILITY_SEAT("X"),

        NOT_FITTED("28"),
        INDIVIDUAL_AIRPHONE("AS"),
        NO_SEAT_AIRPHONE("AR"),
        NO_SEAT_BAR("BA"),
        NO_SEAT_CLOSET("CL"),
        NO_SEAT_EMERGENCY_EXIT("EX"),
        NO_SEAT_GALLEY("GN"),
        NO_SEAT_LAVATORY("LA"),
        NO_SEAT_LUGGAGE("LG"),
        NO_SEAT_STORAGE("SO"),
        NO_SEAT_STAIRS("ST"),
        NO_SEAT_TABLE("TA"),
        NOT_SUITABLE_FOR_CHILD("IE"),
        ADULT_WITH_INFANT("I"),
        ADULT_WITH_TWO_INFANTS("I2"),
        CREW_SEAT("C"),
        CHARGEABLE_SEAT("CH"),
        DEPORTEE_SEAT("DE"),
        JUMP_SEAT("JP"),
        GENERAL_FACILITY("GF"),

        ENTERTAINMENT_NOT_USABLE("EU"),
        UNUSABLE_RECLINE("RU"),
        BULKHEAD_MOVIE_SCREEN("KA"),
        BULKHEAD_NO_SEAT("KN"),
        LEFT_SIDE_OF_AIRCRAFT("LS"),
        RIGHT_SIDE_OF_AIRCRAFT("RS"),
        RIGHT_LIE_FLAT_SEAT_MORE_ANGLE("LT"),
        NEXT_TO_BASSINET("NB"),
        INDIVIDUAL_VIDEO_CHOICE_MOVIES("3"),
        INDIVIDUAL_VIDEO_NO_CHOICE("3A"),
        INDIVIDUAL_VIDEO_CHOICE_MULTIPLE("3B"),
        INDIVIDUAL_VIDEO_UNSPECIFIED("70"),
        FRONT_OF_CABIN_CLASS("FC"),
        BUSINESS_CLASS_BED_SEAT("BC"),
        FIRST_CLASS_BED_SEAT("FB"),
        ECONOMY_COMFORT_SEAT("EK"),
        ECONOMY_PLUS_SEAT("EP"),
        ECONOMY_SEAT("ES"),
        WINDOW_AND_AISLE("WA"),
        SEAT_WITH_MOVIE_VIEW("1M"),

        SEAT_NOT_ALLOWED_INFANT("1A"),
        SEAT_NOT_ALLOWED_MEDICAL("1B"),
        SEAT_NOT_ALLOWED_UM("1C"),
        SEAT_RBD_A("10"),
        SEAT_RBD_B("11"),
        SEAT_RBD_C("12"),
        SEAT_RBD_D("13"),
        SEAT_RBD_F("14"),
        SEAT_RBD_H("15"),
        SEAT_RBD_J("16"),
        SEAT_RBD_K("17"),
        SEAT_RBD_L("18"),
        SEAT_RBD_M("19"),
        SEAT_RBD_P("20"),
        SEAT_RBD_Q("21"),
        SEAT_RBD_R("22"),
        SEAT_RBD_S("23"),
        SEAT_RBD_T("24"),
        SEAT_RBD_V("25"),
        SEAT_RBD_W("26"),
        SEAT_RBD_Y("27"),
        SEAT_ROW_1("R1"),
        SEAT_ROW_2("R2"),
        SEAT_ROW_3("R3"),
        SEAT_ROW_4("R4"),
        SEAT_ROW_5("R5"),
        SEAT_ROW_6("R6"),
        SEAT_ROW_7("R7"),
        SEAT_ROW_8("R8"),
        SEAT_ROW_9("R9"),
        /**
         * Codes R1 to R9 map to rows 1 to 9, while row 10 uses R0, so a code such as R10 matches
         * no entry and is skipped.
         */
        SEAT_ROW_10("R0"),
    }
}
