/*
 * Reads typed extras from Intents and Bundles by fixed string keys, passing the expected class to
 * each platform getter, and forwards a reverse-geocoding request to a Geocoder. All methods are
 * static and keep no state. Each result comes back typed only as Serializable or Object, so
 * callers cast it to the class named in the call.
 */
package com.ey.resources;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Messenger;

import com.ey.common.constants.CountryDisplayMode;
import com.ey.common.constants.RegionalSettingsDisplayMode;
import com.ey.model.feature.ancillary.ServiceItem;
import com.ey.model.feature.search.recent_search.GlobalConfigResponse;
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations;
import com.ey.model.feature.settings.profile.Profile;
import com.ey.model.feature.settings.profile.ProfileData;
import com.ixrerex.android.etihad.presentation.ui.login.utils.LoginUtils;

import java.io.Serializable;

public abstract class ExtrasAccessor {

    /**
     * Returns null when the intent carries no "login_flow" extra.
     */
    public static Serializable getLoginFlow(Intent intent) {
        return intent.getSerializableExtra(
                "login_flow",
                LoginUtils.LoginFlow.class);
    }

    /**
     * Shares the "display_mode" key with getCountryDisplayMode; only the expected class differs,
     * so the caller must pick the one that matches what was stored.
     */
    public static Serializable getRegionalDisplayMode(Bundle bundle) {
        return bundle.getSerializable(
                "display_mode",
                RegionalSettingsDisplayMode.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra(
                "ClientCallbackMessenger",
                Messenger.class);
    }

    public static Object getServiceItem(Bundle bundle) {
        return bundle.getParcelable(
                "service_item",
                ServiceItem.class);
    }

    /**
     * Requests at most one address for the coordinates. The result goes to callback rather than
     * being returned, so this method returns before any address is known.
     */
    public static void requestAddressFromLocation(final Geocoder geocoder,
                                                  final double latitude,
                                                  final double longitude,
                                                  final AddressGeocodeListener callback) {
        geocoder.getFromLocation(
                latitude,
                longitude,
                1,
                callback);
    }

    public static Serializable getCountryDisplayMode(Bundle bundle) {
        return bundle.getSerializable(
                "display_mode",
                CountryDisplayMode.class);
    }

    /**
     * Reads the key "profile_data". getProfileDataCompat reads the same type under "profileData",
     * so the two calls are not interchangeable.
     */
    public static Object getProfileData(Bundle bundle) {
        return bundle.getParcelable(
                "profile_data",
                ProfileData.class);
    }

    public static Object getPopularAndNewDestinations(
            final Bundle bundle) {
        return bundle.getParcelable(
                "popular_and_new_airports",
                PopularAndNewDestinations.class);
    }

    public static Object getGlobalConfigResponse(
            final Bundle bundle) {
        return bundle.getParcelable(
                "global_response",
                GlobalConfigResponse.class);
    }

    public static Object getProfile(final Bundle bundle) {
        return bundle.getParcelable(
                "profile",
                Profile.class);
    }

    public static Object getProfileDataCompat(final Bundle bundle) {
        return bundle.getParcelable(
                "profileData",
                ProfileData.class);
    }
}
