package com.ixrerex.android.etihad.presentation.ui.search.utils

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.search.PaxTypeData
import com.ey.model.feature.search.RouteRule
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.CabinType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.search.WebBookingManager
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity

object SearchUtils {
    /**
     * Sums all counts, negatives included. A zero total still reads as one passenger, and a
     * negative total gives only the singular label. For example, {adt=2, chd=1} gives "3 " plus
     * passengers_small.
     */
    fun buildPassengerSummary(
        search: Map<String, Int>,
        ancillarySearchSelectedData: Map<String, String?>?
    ): String = when (search.values.sum()) {
        1 -> "${search.values.sum()} ${ancillarySearchSelectedData?.get("passenger_small")}"
        0 -> "1 ${ancillarySearchSelectedData?.get("passenger_small") ?: ""}"
        in Int.MIN_VALUE until 0 -> ancillarySearchSelectedData?.get("passenger_small") ?: ""
        else -> "${search.values.sum()} ${ancillarySearchSelectedData?.get("passengers_small")}"
    }

    fun selectPaxTypes(
        paxTypes: List<PaxTypeData>,
        routeRules: List<RouteRule>
    ): ArrayList<PaxTypeData> {
        // We create a mutable list from the paxTypes input.
        val selectedPaxTypes = ArrayList(paxTypes)

        // We transform and concatenate passenger types from the route rules into a new list.
        val routeRulePassengerTypes = routeRules.flatMap { it.passengerTypes }

        // We keep only the passenger types from selectedPaxTypes that exist in routeRulePassengerTypes.
        selectedPaxTypes.retainAll { it.code in routeRulePassengerTypes }

        // We find the PaxTypeData objects in the paxTypes list that match the route rules' passenger types, in rule order.
        val routeRulePaxTypes = routeRules
            .flatMap { it.passengerTypes }
            .mapNotNull { paxCode -> paxTypes.find { it.code == paxCode } }

        // We add these objects to the selectedPaxTypes list.
        selectedPaxTypes.addAll(routeRulePaxTypes)

        // We ensure the uniqueness of passenger types by Code while preserving order.
        val uniquePaxTypesCode = mutableSetOf<String?>()
        // The first item for each code wins. Retained input items come first, so input order
        // decides, and the rule-derived items only repeat codes already kept.
        val uniquePaxTypes = selectedPaxTypes.filter { paxTypes ->
            uniquePaxTypesCode.add(paxTypes.code)
        }

        // We return a new ArrayList containing the unique passenger types.
        return ArrayList(uniquePaxTypes)
    }

    fun createBookingIntent(
        activity: FragmentActivity?,
        userFilledData: SearchData,
        resourceKit: ResourceKit,
        sharedPreferencesUtils: SharedPreferencesUtils
    ): Intent {
        val webBookingManager =
            WebBookingManager(userFilledData, resourceKit, sharedPreferencesUtils)
        val bookingPostData = webBookingManager.constructBookingPostData()

        // If BOOKING_URL is missing, the URL is empty. The post data goes as POST parameters with
        // the web header hidden.
        val bundle = bundleOf(
            "WV_TITLE" to "",
            "WV_REQ_URL" to (resourceKit.getBuildConfigValue("BOOKING_URL")
                ?: ""),
            "SOURCE" to "SEARCH",
            "WV_REQ_PARAMS" to bookingPostData,
            "WV_HIDE_HEADER" to true,
            "WV_REQ_METHOD" to "POST"
        )

        return Intent(activity, EYBookingActivity::class.java).apply {
            putExtras(bundle)
        }
    }

    fun summarisePassengers(
        search: SearchData, ancillarySearchSelectedData: Map<String, String>?
    ): String {
        // Non-positive counts are dropped, so negatives never reduce the total. For example,
        // {adt=2, inf=0, chd=-1} gives "2 " plus passengers_small. A zero total gives only the
        // singular label, not "1".
        val nonZeroEntriesArray = search.paxData.filterValues { it > 0 }
        if (nonZeroEntriesArray.values.sum() == 1)
            return "${nonZeroEntriesArray.values.sum()} ${ancillarySearchSelectedData?.get("passenger_small")}"
        if (nonZeroEntriesArray.values.sum() > 1)
            return "${nonZeroEntriesArray.values.sum()} ${ancillarySearchSelectedData?.get("passengers_small")}"
        return ancillarySearchSelectedData?.get("passenger_small").orEmpty()

    }

    fun formatPassengersInClass(
        localPassengerCount: String, localCabinClass: String,
        ancillarySearchSelectedData: Map<String, String?>?
    ) = when {
        // toInt throws NumberFormatException on non-numeric input. {0} takes the count and {1} the
        // cabin, and a missing template yields "".
        localPassengerCount.toInt() <= 1 -> ancillarySearchSelectedData?.get("passenger_in_class")
            ?.replace("{0}", localPassengerCount)?.replace("{1}", localCabinClass)

        else -> ancillarySearchSelectedData?.get("passengers_in_class")
            ?.replace("{0}", localPassengerCount)?.replace("{1}", localCabinClass)
    } ?: ""

    /**
     * Mutates paxCounts in place, and the returned map is that same instance. For example, {b15=2}
     * becomes {adt=1} with "1". {adt=1, b15=1} keeps b15 only in Economy, giving "2", and
     * otherwise gives "1".
     */
    fun normalizePaxCounts(
        cabinClassCode: String,
        paxCounts: MutableMap<String, Int>
    ): Pair<Map<String, Int>, String> {

        // Check if "lang_key_b15" exists in the passenger counts
        if (paxCounts.containsKey("lang_key_b15")) {
            // Create a temporary map excluding "lang_key_b15"
            val paxCountsWithoutB15 = paxCounts.filterKeys { it != "lang_key_b15" }

            // Check if the total count of other passenger types is zero
            if (paxCountsWithoutB15.values.sum() == 0) {
                // Remove "lang_key_b15" and set "lang_key_adt" to 1
                paxCounts.remove("lang_key_b15")
                paxCounts["lang_key_adt"] = 1
            } else {
                // Remove "lang_key_b15" if the cabin class is not Economy
                if (CabinType.fromCode(cabinClassCode) != CabinType.ECONOMY) {
                    paxCounts.remove("lang_key_b15")
                }
            }
        }

        // Calculate the total number of passengers
        val passengerCount = paxCounts.values.sum().toString()

        // Return the modified passenger counts and the total passenger count
        return Pair(paxCounts, passengerCount)
    }


}
