/*
 * Reads the priority-access launch arguments from the fragment, passes them to the shared
 * ancillary view model, and then publishes a map of display labels through a Compose state holder.
 * The view model calls run in sequence: it first builds the passenger list for the type, then sets
 * up upsell mode using the flag and service item taken from the arguments. The labels are assigned
 * last, in a single write to the state.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import android.os.Build
import androidx.compose.runtime.MutableState
import com.ey.common.constants.AncillaryType
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.resources.ExtrasAccessor

/**
 * Prepares the ancillary view model for priority access, then loads all priority-access
 * label keys from the resource kit into [labels].
 */
internal suspend fun PriorityAccessFragment.loadPriorityAccessLabels(
    labels: MutableState<Map<String, String>>
) {
    val type = AncillaryType.PRIORITY_ACCESS
    ancillaryViewModel.populatePassengerList(type)
    // This is a nullable Boolean: it is null when the fragment has no arguments, and false when
    // the arguments lack the key.
    val isUpsellFlow = arguments?.getBoolean("is_upsell_flow", false)
    // This stays null when there are no arguments, and both the null flag and the null item are
    // still passed on to setupUpsellMode.
    val serviceItem = arguments?.let { args ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // On API 33 and above the item comes from ExtrasAccessor and is cast to ServiceItem?,
            // so a non-null value of any other type would throw ClassCastException.
            ExtrasAccessor.getServiceItem(args) as ServiceItem?
        else
            @Suppress("DEPRECATION") args.getParcelable<ServiceItem>("service_item")
    }
    ancillaryViewModel.setupUpsellMode(isUpsellFlow, serviceItem, type)
    // A missing label becomes an empty string. "add" and "priority_access_info_description" each
    // appear twice, and mapOf keeps the later pair, so the map ends up with two fewer entries than
    // pairs. The map key "update" takes its text from the "update_button_text" label.
    labels.value = mapOf(
        "first_class_lounge" to (resourceKit.getLabel("first_class_lounge") ?: ""),
        "business_lounge" to (resourceKit.getLabel("business_lounge") ?: ""),
        "from" to (resourceKit.getLabel("from") ?: ""),
        "add" to (resourceKit.getLabel("add") ?: ""),
        "continue" to (resourceKit.getLabel("continue") ?: ""),
        "lounge_access_description" to (resourceKit.getLabel("lounge_access_description") ?: ""),
        "wi_fi" to (resourceKit.getLabel("wi_fi") ?: ""),
        "flight_information" to (resourceKit.getLabel("flight_information") ?: ""),
        "conference_rooms" to (resourceKit.getLabel("conference_rooms") ?: ""),
        "disabled_access" to (resourceKit.getLabel("disabled_access") ?: ""),
        "shower_access" to (resourceKit.getLabel("shower_access") ?: ""),
        "priority_access_info_description" to (resourceKit.getLabel("priority_access_info_description") ?: ""),
        "per_person" to (resourceKit.getLabel("per_person") ?: ""),
        "off" to (resourceKit.getLabel("off") ?: ""),
        "priority_check_in" to (resourceKit.getLabel("priority_check_in") ?: ""),
        "priority_boarding" to (resourceKit.getLabel("priority_boarding") ?: ""),
        "fast_track_baggage" to (resourceKit.getLabel("fast_track_baggage") ?: ""),
        "text_from" to (resourceKit.getLabel("text_from") ?: ""),
        "full_list_of_amenities" to (resourceKit.getLabel("full_list_of_amenities") ?: ""),
        "amenities" to (resourceKit.getLabel("amenities") ?: ""),
        "priority_access_info_description" to (resourceKit.getLabel("priority_access_info_description") ?: ""),
        "lounge_access_info_description" to (resourceKit.getLabel("lounge_access_info_description") ?: ""),
        "no_guests_selected" to (resourceKit.getLabel("no_guests_selected") ?: ""),
        "add" to (resourceKit.getLabel("add") ?: ""),
        "no_lounge_access" to (resourceKit.getLabel("no_lounge_access") ?: ""),
        "included" to (resourceKit.getLabel("included") ?: ""),
        "update" to (resourceKit.getLabel("update_button_text") ?: ""),
        "cart_updated" to (resourceKit.getLabel("cart_updated") ?: ""),
        "generic_error" to (resourceKit.getLabel("generic_error") ?: ""),
        "with_infant" to (resourceKit.getLabel("with_infant") ?: ""),
        "free" to (resourceKit.getLabel("free") ?: ""),
        "no_priority_access" to (resourceKit.getLabel("no_priority_access") ?: ""),
        "priority_access" to (resourceKit.getLabel("priority_access") ?: "")
    )
}
