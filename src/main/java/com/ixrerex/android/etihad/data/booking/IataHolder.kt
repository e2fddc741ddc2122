/*
 * Pairs an optional id with a non-null iata string, with value-based equality and hashing so equal
 * contents match as set or map keys.
 */
package com.ixrerex.android.etihad.data.booking

class IataHolder(
    val id: String?,
    val iata: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IataHolder

        if (id != other.id) return false
        if (iata != other.iata) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes as 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + iata.hashCode()
        return result
    }

    override fun toString(): String {
        return "IataHolder(id=$id, iata=$iata)"
    }
}
