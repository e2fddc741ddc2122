/*
 * Holds one passenger's wheelchair choice: a passenger id plus an optional wheelchair code and
 * name. The no-argument constructor builds a holder whose isEmpty is true, which stands for "no
 * wheelchair selected".
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair

class WheelchairDataHolder(
    val paxId: String,
    var wheelchairCode: String? = null,
    val wheelchairName: String? = null
) {

    constructor() : this("", null, null)

    val isEmpty: Boolean get() = wheelchairCode.isNullOrEmpty() && wheelchairName.isNullOrEmpty()

    /**
     * Equality and hashCode use only paxId, so two holders for the same passenger with different
     * wheelchairs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WheelchairDataHolder

        if (paxId != other.paxId) return false

        return true
    }

    override fun hashCode(): Int {
        return paxId.hashCode()
    }

    override fun toString(): String {
        return "WheelchairDataHolder(paxId=$paxId, wheelchairCode=$wheelchairCode, wheelchairName=$wheelchairName)"
    }
}
