package com.ixrerex.android.etihad.data.storage

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

/**
 * Each property maps to one preference key, and a key with nothing saved under it reads as "". A
 * stored empty value therefore looks the same as one never written.
 */
open class RegistryStorage(sharedPreferences: SharedPreferences) : PersistedRepository {
    private var registryLastModified: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryLastModified", "")
    /**
     * The key string differs from the property name. The key, not the name, finds data saved
     * earlier, so renaming the property keeps saved values but changing the key loses them.
     */
    private var registryConfigAppRemoteConfig: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryConfigAndroid", "")
    private var registryConfigCommon: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryConfigCommon", "")
    private var registryDataLoyaltyPrograms: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataLoyaltyPrograms", "")
    private var registryDataAirlines: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataAirlines", "")
    private var registryDataAirports: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataAirports", "")
    private var registryDataAirportImages: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataAirportImages", "")
    private var registryDataCabinClass: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataCabinClass", "")
    private var registryDataCountries: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataCountries", "")
    private var registryDataEquipment: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataEquipment", "")
    private var registryDataIncidents: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataIncidents", "")
    private var registryDataLocales: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataLocales", "")
    private var registryDataOnd: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataOnd", "")
    /**
     * These key strings keep their own spelling. Changing any of them would leave previously saved
     * values unreachable under the new key.
     */
    private var registryDataMealTypes: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataMeals", "")
    private var registryDataGender: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataGender", "")
    var registryDataWheelchairTypes: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataWheelchair", "")
    var registryDataStatusTypes: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegisteryDataStatusTypes", "")
    var registryDataOndFlightStatus: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataOndFlightStatus", "")
    var registryDataProfileWidgets: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataProfileWidgets", "")
    var registryDataFirstLaunchCarousel: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryDataFirstLaunchCarousel", "")
    /**
     * Both values are plain strings with no encryption, unlike TokenStorage, so whatever is
     * assigned is saved as given.
     */
    var registryI18nCombined: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryI18nCombined", "")
    var registryI18nCombinedDefault: String by SharedPreferencesDelegate(sharedPreferences, "RegistryStorage.RegistryI18nCombinedDefault", "")

    companion object
}
