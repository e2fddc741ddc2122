/*
 * Prepares the lounge access screen's data: it works out the lounge type from the fragment
 * arguments, sets up the passenger list and upsell mode on the fragment's ancillary view model,
 * then publishes localized labels and an assets value into two Compose states. The view model
 * calls run first, in this order, before either state is written. The resolved lounge type is
 * passed to both view model calls, so passengers and upsell setup always agree on it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import android.os.Build
import androidx.compose.runtime.MutableState
import com.ey.common.constants.AncillaryType
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.resources.ExtrasAccessor

/**
 * Results go only into the two MutableState holders passed in, so the caller's composables pick
 * them up when they recompose.
 */
internal suspend fun loadLoungeAccessLabels(
    fragment: LoungeAccessFragment,
    mapState: MutableState<Map<String, String>>,
    assetsState: MutableState<String?>
) {
    // The safe cast means a missing argument, or one of another type, falls back to FIRST_CLASS
    // instead of throwing.
    val ancillaryType = (fragment.arguments?.getSerializable("lounge_type") as? AncillaryType)
        ?: AncillaryType.FIRST_CLASS

    // Builds the passenger list for the lounge type resolved above.
    fragment.ancillaryViewModel.populatePassengerList(ancillaryType)

    // Setup upsell mode from fragment arguments
    fragment.ancillaryViewModel.setupUpsellMode(
        upsell = fragment.arguments?.getBoolean("is_upsell_flow", false),
        item = fragment.arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the service item is read through ExtrasAccessor; anything that is
                // not a ServiceItem becomes null. Because arguments are read with ?., upsell is
                // null when there are no arguments and false when only the key is absent.
                ExtrasAccessor.getServiceItem(args) as? ServiceItem
            } else {
                // Below API 33 the item comes from the deprecated untyped getParcelable under the
                // "service_item" key.
                @Suppress("DEPRECATION")
                args.getParcelable<ServiceItem>("service_item")
            }
        },
        type = ancillaryType
    )

    // Each missing label is stored as an empty string, so if getLabel("free") returns null,
    // map["free"] is "". Keys match label names except "update", which is read from
    // "update_button_text".
    mapState.value = mapOf(
        "first_class_lounge" to (fragment.resourceKit.getLabel("first_class_lounge") ?: ""),
        "business_lounge" to (fragment.resourceKit.getLabel("business_lounge") ?: ""),
        "from" to (fragment.resourceKit.getLabel("from") ?: ""),
        "add" to (fragment.resourceKit.getLabel("add") ?: ""),
        "continue" to (fragment.resourceKit.getLabel("continue") ?: ""),
        "lounge_access_description" to (fragment.resourceKit.getLabel("lounge_access_description") ?: ""),
        "wi_fi" to (fragment.resourceKit.getLabel("wi_fi") ?: ""),
        "flight_information" to (fragment.resourceKit.getLabel("flight_information") ?: ""),
        "conference_rooms" to (fragment.resourceKit.getLabel("conference_rooms") ?: ""),
        "disabled_access" to (fragment.resourceKit.getLabel("disabled_access") ?: ""),
        "shower_access" to (fragment.resourceKit.getLabel("shower_access") ?: ""),
        "priority_access_info_description" to (fragment.resourceKit.getLabel("priority_access_info_description") ?: ""),
        "per_person" to (fragment.resourceKit.getLabel("per_person") ?: ""),
        "off" to (fragment.resourceKit.getLabel("off") ?: ""),
        "priority_check_in" to (fragment.resourceKit.getLabel("priority_check_in") ?: ""),
        "priority_boarding" to (fragment.resourceKit.getLabel("priority_boarding") ?: ""),
        "fast_track_baggage" to (fragment.resourceKit.getLabel("fast_track_baggage") ?: ""),
        "text_from" to (fragment.resourceKit.getLabel("text_from") ?: ""),
        "full_list_of_amenities" to (fragment.resourceKit.getLabel("full_list_of_amenities") ?: ""),
        "amenities" to (fragment.resourceKit.getLabel("amenities") ?: ""),
        "priority_access_info_description" to (fragment.resourceKit.getLabel("priority_access_info_description") ?: ""),
        "lounge_access_info_description" to (fragment.resourceKit.getLabel("lounge_access_info_description") ?: ""),
        "no_guests_selected" to (fragment.resourceKit.getLabel("no_guests_selected") ?: ""),
        "add" to (fragment.resourceKit.getLabel("add") ?: ""),
        "first_lounge_amenities_description" to (fragment.resourceKit.getLabel("first_lounge_amenities_description") ?: ""),
        "first_lounge_description" to (fragment.resourceKit.getLabel("first_lounge_description") ?: ""),
        "also_included" to (fragment.resourceKit.getLabel("also_included") ?: ""),
        "no_lounge_access" to (fragment.resourceKit.getLabel("no_lounge_access") ?: ""),
        "included" to (fragment.resourceKit.getLabel("included") ?: ""),
        "update" to (fragment.resourceKit.getLabel("update_button_text") ?: ""),
        "cart_updated" to (fragment.resourceKit.getLabel("cart_updated") ?: ""),
        "generic_error" to (fragment.resourceKit.getLabel("generic_error") ?: ""),
        "with_infant" to (fragment.resourceKit.getLabel("with_infant") ?: ""),
        "free" to (fragment.resourceKit.getLabel("free") ?: "")
    )
    // A missing build config value is also stored as "", so the state is never set to null here.
    assetsState.value = fragment.resourceKit.getBuildConfigValue("ANCILLARIES_ASSETS") ?: ""
}
