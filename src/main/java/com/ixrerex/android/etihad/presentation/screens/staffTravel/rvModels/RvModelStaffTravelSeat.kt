/*
 * Holds the display data for one seat row in the staff travel list and passes the
 * STAFF_TRAVEL_SEAT view type value to RvModelBase. Two enums map a boarding or upgrade chance
 * level to a label string and to text and background colours. The colours are resolved through the
 * Koin global Context. Equality and hashing compare text without its spans, so rows that differ
 * only in styling count as equal.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels

import android.content.Context
import android.text.SpannedString

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

import org.koin.core.context.GlobalContext

class RvModelStaffTravelSeat(
    var staffName: String,
    var upgradeVisibility: Boolean,
    val boardingChances: BoardingChances,
    val upgradeChances: UpgradeChances,
    val textSeatNumber: CharSequence?,
    val textBoardingChances: String,
    val textBoardingPriorityValue: SpannedString,
    val textUpgradeChances: String,
    var textUpgradePriorityValue: SpannedString,
    val labelBoarding: String,
    val labelUpgradeSeat: String,
    val labelYouSeat: String,
): RvModelBase(RvAdapterTypes.StaffTravel.STAFF_TRAVEL_SEAT.value) {

    /**
     * Each level pairs a text colour with a background colour and a label string resource.
     */
    enum class BoardingChances(
        @ColorRes private val textColorRes: Int,
        @ColorRes private val backgroundColorRes: Int,
        @StringRes val textId: Int,
    ) {
        HIGH(
            R.color.ugly_green,
            R.color.ugly_green_17,
            R.string.staff_travel_chances_high
        ),
        MEDIUM(
            R.color.dusty_orange,
            R.color.dusty_orange_15,
            R.string.staff_travel_chances_normal
        ),
        Low(
            R.color.lipstick,
            R.color.lipstick_17,
            R.string.staff_travel_chances_low
        )
        ;
        /**
         * Both colours are resolved once, when the enum is first used, through Koin's global
         * Context. Koin must already be started with a Context bound, or this initialisation
         * fails. Because the values are stored, later configuration changes do not update them.
         */
        val textColor = ContextCompat.getColor(GlobalContext.get().get<Context>(), textColorRes)
        val backgroundColor = ContextCompat.getColor(GlobalContext.get().get<Context>(), backgroundColorRes)
    }

    /**
     * Uses the same three colour pairs as BoardingChances, with labels specific to upgrades.
     */
    enum class UpgradeChances(
        @ColorRes private val textColorRes: Int,
        @ColorRes private val backgroundColorRes: Int,
        @StringRes val textId: Int,
    ) {
        HIGH(
            R.color.ugly_green,
            R.color.ugly_green_17,
            R.string.staff_travel_upgrade_chances_high
        ),
        MEDIUM(
            R.color.dusty_orange,
            R.color.dusty_orange_15,
            R.string.staff_travel_upgrade_chances_normal
        ),
        Low(
            R.color.lipstick,
            R.color.lipstick_17,
            R.string.staff_travel_upgrade_chances_low
        )
        ;
        val textColor = ContextCompat.getColor(GlobalContext.get().get<Context>(), textColorRes)
        val backgroundColor = ContextCompat.getColor(GlobalContext.get().get<Context>(), backgroundColorRes)
    }

    override fun equals(other: Any?): Boolean {
        val other = other as? RvModelStaffTravelSeat ?: return false

        // The CharSequence and SpannedString fields are compared with toString(), so only their
        // characters matter. textBoardingChances, textUpgradeChances and the three labels are not
        // compared at all.
        return this.staffName == other.staffName
                && this.upgradeVisibility == other.upgradeVisibility
                && this.boardingChances == other.boardingChances
                && this.upgradeChances == other.upgradeChances
                && this.textSeatNumber.toString() == other.textSeatNumber.toString()
                && this.textBoardingPriorityValue.toString() == other.textBoardingPriorityValue.toString()
                && this.textUpgradePriorityValue.toString() == other.textUpgradePriorityValue.toString()
    }

    /**
     * Combines fields with the multiplier 31, turning text into plain strings the same way equals
     * does. upgradeChances is compared in equals but is not part of this hash.
     */
    override fun hashCode(): Int {
        var result = staffName.hashCode()
        result = 31 * result + upgradeVisibility.hashCode()
        result = 31 * result + boardingChances.hashCode()
        result = 31 * result + (textSeatNumber?.toString().hashCode())
        result = 31 * result + textBoardingPriorityValue.toString().hashCode()
        result = 31 * result + textUpgradePriorityValue.toString().hashCode()
        return result
    }

    /**
     * Lists every constructor property, including those that equals ignores, so logged rows also
     * show their labels.
     */
    override fun toString(): String {
        return "RvModelStaffTravelSeat(staffName=$staffName, upgradeVisibility=$upgradeVisibility, " +
                "boardingChances=$boardingChances, upgradeChances=$upgradeChances, " +
                "textSeatNumber=$textSeatNumber, textBoardingChances=$textBoardingChances, " +
                "textBoardingPriorityValue=$textBoardingPriorityValue, textUpgradeChances=$textUpgradeChances, " +
                "textUpgradePriorityValue=$textUpgradePriorityValue, labelBoarding=$labelBoarding, " +
                "labelUpgradeSeat=$labelUpgradeSeat, labelYouSeat=$labelYouSeat)"
    }
}
