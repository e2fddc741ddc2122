/*
 * Holds five required string navigation arguments for the wheelchair choice screen and rebuilds
 * them from an Android Bundle. fromBundle reads the keys in the fixed order flightId, pnr, pnrId,
 * paxId, selectedWheelchairCode and throws IllegalArgumentException at the first key that is
 * absent or holds null, so any instance it returns has all five values. equals, hashCode and
 * toString each use all five fields, giving value semantics like a data class.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Implements NavArgs so the navigation library can supply these values to the destination; all
 * five properties are non-null and have no defaults.
 */
class ChooseWheelchairFragmentArgs(
    val flightId: String,
    val pnr: String,
    val pnrId: String,
    val paxId: String,
    val selectedWheelchairCode: String
) : NavArgs {

    /**
     * Checks identity first, then the type, then each field in declaration order, returning false
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChooseWheelchairFragmentArgs) return false
        if (this.flightId != other.flightId) return false
        if (this.pnr != other.pnr) return false
        if (this.pnrId != other.pnrId) return false
        if (this.paxId != other.paxId) return false
        if (this.selectedWheelchairCode != other.selectedWheelchairCode) return false
        return true
    }

    /**
     * Folds the five hashes with multiplier 31 in field order, e.g. hashes 1, 2, 3, 4, 5 give
     * 986115; Int overflow simply wraps, and the fields used must stay the same as in equals.
     */
    override fun hashCode(): Int {
        var result = this.flightId.hashCode()
        result = 31 * result + this.pnr.hashCode()
        result = 31 * result + this.pnrId.hashCode()
        result = 31 * result + this.paxId.hashCode()
        result = 31 * result + this.selectedWheelchairCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChooseWheelchairFragmentArgs(flightId=${this.flightId}, pnr=${this.pnr}, pnrId=${this.pnrId}, paxId=${this.paxId}, selectedWheelchairCode=${this.selectedWheelchairCode})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseWheelchairFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ChooseWheelchairFragmentArgs::class.java.classLoader
            val _flightId: String?
            if (bundle.containsKey("flightId")) {
                _flightId = bundle.getString("flightId")
                if (_flightId == null) {
                    throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
            }
            val _pnr: String?
            if (bundle.containsKey("pnr")) {
                _pnr = bundle.getString("pnr")
                if (_pnr == null) {
                    throw IllegalArgumentException("Argument \"pnr\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pnr\" is missing and does not have an android:defaultValue")
            }
            val _pnrId: String?
            if (bundle.containsKey("pnrId")) {
                _pnrId = bundle.getString("pnrId")
                if (_pnrId == null) {
                    throw IllegalArgumentException("Argument \"pnrId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pnrId\" is missing and does not have an android:defaultValue")
            }
            val _paxId: String?
            if (bundle.containsKey("paxId")) {
                _paxId = bundle.getString("paxId")
                if (_paxId == null) {
                    throw IllegalArgumentException("Argument \"paxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paxId\" is missing and does not have an android:defaultValue")
            }
            val _selectedWheelchairCode: String?
            if (bundle.containsKey("selectedWheelchairCode")) {
                _selectedWheelchairCode = bundle.getString("selectedWheelchairCode")
                if (_selectedWheelchairCode == null) {
                    throw IllegalArgumentException("Argument \"selectedWheelchairCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedWheelchairCode\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five lookups found non-null strings.
            return ChooseWheelchairFragmentArgs(_flightId, _pnr, _pnrId, _paxId, _selectedWheelchairCode)
        }
    }
}
