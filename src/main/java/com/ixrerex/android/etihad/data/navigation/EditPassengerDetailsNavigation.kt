/*
 * Navigation event for editing passenger details that can only be created through the nested
 * Builder, because the constructor is private. Every field is nullable and starts as null, so a
 * receiver must check which ones were set for the given direction.
 */
package com.ixrerex.android.etihad.data.navigation

import org.threeten.bp.LocalDate
import java.io.Serializable

class EditPassengerDetailsNavigation private constructor(
    val direction: Direction?,
    val dobStartDate: LocalDate?,
    val dobEndDate: LocalDate?,
    val dobSelectedDate: LocalDate?,
    val loyaltyCode: String?,
    val gender: String?,
) : Serializable, NavigationDirection {

    enum class Direction {
        NAVIGATE_UP, OPEN_DOB_PICKER, OPEN_LOYALTY_PROGRAMS, OPEN_GENDER_CHOOSER
    }

    /**
     * As a data class the builder also gets equals and copy, but its fields are private, so its
     * state is read only through build().
     */
    data class Builder(
        private var direction: Direction? = null,
        private var dobStartDate: LocalDate? = null,
        private var dobEndDate: LocalDate? = null,
        private var dobSelectedDate: LocalDate? = null,
        private var loyaltyCode: String? = null,
        private var gender: String? = null
    ) {
        /**
         * Each call makes a new event from the current state, so one builder can produce several
         * events.
         */
        fun build() = EditPassengerDetailsNavigation(
            direction, dobStartDate, dobEndDate, dobSelectedDate, loyaltyCode, gender
        )

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        /**
         * Unlike setDirection this returns Unit, not the builder, so it cannot be chained and must
         * be called as its own statement.
         */
        fun setDobStartDate(dobStartDate: LocalDate?) {
            this.dobStartDate = dobStartDate
        }

        /**
         * Returns Unit as well, so it cannot be chained.
         */
        fun setDobEndDate(dobEndDate: LocalDate?) {
            this.dobEndDate = dobEndDate
        }

        /**
         * Returns Unit as well, so it cannot be chained.
         */
        fun setDobSelectedDate(dobSelectedDate: LocalDate?) {
            this.dobSelectedDate = dobSelectedDate
        }

        /**
         * Takes a non-null String, whereas setGender accepts null.
         */
        fun setLoyaltyCode(loyaltyCode: String) = apply { this.loyaltyCode = loyaltyCode }
        fun setGender(gender: String?)= apply { this.gender = gender }
    }
}
