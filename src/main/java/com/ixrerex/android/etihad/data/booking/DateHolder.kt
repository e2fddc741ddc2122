/*
 * Pairs an optional id with a start date and an optional end date, with value-based equality and
 * hashing over both, so equal contents behave as the same key in sets or maps.
 */
package com.ixrerex.android.etihad.data.booking

import org.threeten.bp.LocalDate

class DateHolder(
    val id: String?,
    val datePair: Pair<LocalDate, LocalDate?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateHolder

        if (id != other.id) return false
        if (datePair != other.datePair) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0 before mixing in the pair's hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + datePair.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateHolder(id=$id, datePair=$datePair)"
    }
}
