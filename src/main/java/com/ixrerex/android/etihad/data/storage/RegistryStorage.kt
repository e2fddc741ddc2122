/*
 * Keeps a set of registry text values in one SharedPreferences instance, one string property for
 * each fixed key. Each property hands its reads and writes to SharedPreferencesDelegate with an
 * empty string as the default. The class holds no state of its own beyond the preferences it was
 * given. Properties are independent, so callers may set and read them in any order.
 */
package com.ixrerex.android.etihad.data.storage

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

/**
 * Every delegate uses the same SharedPreferences passed in here, so two instances built on the
 * same preferences see the same values.
 */
open class RegistryStorage(sharedPreferences: SharedPreferences) : PersistedRepository {
    /**
     * The key string is the stored identity of each property: changing one leaves values saved
     * under the old key unread through this property. The RegistryStorage. prefix keeps these keys
     * apart from the TokenStorage.-prefixed keys.
     */
    var registryLastModified: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryLastModified", "")
    var registryConfigAndroid: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryConfigAndroid", "")
    var registryConfigCommon: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryConfigCommon", "")
    var registryDataLoyaltyPrograms: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataLoyaltyPrograms", "")
    var registryDataAirlines: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataAirlines", "")
    var registryDataAirports: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataAirports", "")
    var registryDataAirportImages: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataAirportImages", "")
    var registryDataCabinClass: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataCabinClass", "")
    var registryDataCountries: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataCountries", "")
    var registryDataEquipment: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataEquipment", "")
    var registryDataIncidents: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataIncidents", "")
    var registryDataLocales: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataLocales", "")
    var registryDataOnd: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataOnd", "")
    /**
     * From here through the status-types entry the key spells Registery, unlike the property
     * names. These exact strings must stay as they are so that previously stored values still
     * load.
     */
    var registryDataMeals: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataMeals", "")
    var registryDataGender: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataGender", "")
    var registryDataWheelchair: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataWheelchair", "")
    var registryDataStatusTypes: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataStatusTypes", "")
    var registryDataOndFlightStatus: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataOndFlightStatus", "")
    var registryDataProfileWidgets: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataProfileWidgets", "")
    var registryDataFirstLaunchCarousel: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataFirstLaunchCarousel", "")
    var registryI18nCombined: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryI18nCombined", "")
    var registryI18nCombinedDefault: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryI18nCombinedDefault", "")

    /**
     * The empty companion lets other code declare extension members on RegistryStorage.Companion.
     */
    companion object
}
