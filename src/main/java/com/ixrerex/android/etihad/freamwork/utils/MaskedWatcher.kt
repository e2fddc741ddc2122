/*
 * Builds input-mask slots for phone numbers. Each underscore in a mask template becomes an
 * editable slot checked by MaskDigitValidator, and every other character becomes a fixed slot.
 */
package com.ixrerex.android.etihad.freamwork.utils

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.SlotValidators

class MaskedWatcher {

    enum class PhoneNumberMask(private val value: String) {
        /**
         * A fixed plus sign, then one digit slot per underscore.
         */
        SIMPLE_PHONE("+_____________");

        fun toSlots(): Array<Slot> {
            return value
                .map { if (it == '_') Slot(null, MaskDigitValidator(it)) else PredefinedSlots.hardcodedSlot(it) }
                .toTypedArray()
        }
    }

    class MaskDigitValidator(private val maskSymbol: Char) : SlotValidators.DigitValidator() {

        override fun validate(c: Char): Boolean {
            // Accepts any digit, and also the mask symbol itself.
            return Character.isDigit(c) || c == maskSymbol
        }

        /**
         * Equality and hash depend only on maskSymbol, so two validators built for the same symbol
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other.javaClass != MaskDigitValidator::class.java) return false
            val that = other as? MaskDigitValidator
            return that != null && that.maskSymbol == maskSymbol
        }

        override fun hashCode(): Int {
            return maskSymbol.code
        }

        companion object
    }
}
