package config

import preferences.PreferenceStore

/** Market settings of the other app. */
object AppSettings {
    /** The point of sale (market country code) the fares are priced for. */
    fun pointOfSale(): String = PreferenceStore.preferences.getString("POINT_OF_SALE", "") ?: ""
}
