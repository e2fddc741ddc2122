/*
 * Wraps an injected SharedPreferences store. Reads fall back to fixed defaults when a key is
 * missing. Writes go through edit() and then apply(), so the value is visible in memory at once
 * but is saved to disk later. The class also keeps a per-type completion counter that decides
 * which ProfileStatus a profile update returns.
 */
package com.ey.common.sharedpreferences

import android.content.SharedPreferences
import com.ey.model.profile.enums.ProfileStatus

class SharedPreferencesUtils(val preferences: SharedPreferences) {

    fun getString(key:String, defaultValue:String?) : String? = preferences.getString(key, defaultValue)

    /**
     * A missing key yields -1.
     */
    fun getLongValue(key: String):Long =preferences.getLong(key,-1)

    /**
     * Checking contains first lets callers tell a missing key from a stored false, which a plain
     * getBoolean cannot do.
     */
    fun getBooleanOrNull(key: String, defaultValue: Boolean?): Boolean? {
        if (preferences.contains(key)) {
            return preferences.getBoolean(key, false)
        }
        return defaultValue
    }

    fun setAnalyticsFlowType(value: String){
        putString("ANALYTICS_FLOW_TYPE", value)
    }
    fun getCountry() = getString("ey_country", "AE")
    fun getLanguage() = getString(
        "language",
        null
    ) ?: "GB"

    fun isLoggedIn() : Boolean = preferences.getBoolean("is_logged_in_app", false)

    fun putString(key:String, value: String) {
        preferences.edit().apply {
            putString(key, value)
            apply()
        }
    }

    fun putBoolean(key:String, value: Boolean) {
        preferences.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun setGeoCountryCode(geoCountryCode: String?) {
        preferences.edit().apply {
            // Passing null to SharedPreferences.Editor.putString removes the key, so later reads
            // return the caller's default.
            putString("GEO_COUNTRY_CODE", geoCountryCode)
            apply()
        }
    }

    fun setSoftUpgradeVisible(visible: Boolean) {
        preferences.edit()?.putBoolean("is_soft_upgrade_visible", visible)?.apply()
    }

    fun getInstallationId() = getString("INSTALLATION_ID", null)

    /**
     * Example with type "email": count 100 with email_count 0 stores 1 and returns SHOW_DETAILS. A
     * second count of 100 stores 2 and returns COMPLETE. Count 60 then resets email_count to 0,
     * stores 60 under "email" and returns INCOMPLETE, so the next 100 yields SHOW_DETAILS again.
     */
    fun updateProfileStatus(count: Int, type: String): ProfileStatus {
        //1)The first completion of the profile returns SHOW_DETAILS
        //2)Every later completion returns COMPLETE
        //3)An incomplete profile resets the completion counter and stores its progress
        val keyToStoreCount = "${type}_count"
        with(preferences.edit()) {
            // The count is read before any write, so the result reflects the earlier completions
            // and not this call's increment.
            val profileUpdatedCount = preferences.getInt(keyToStoreCount, 0)
            if (count == 100) {
                putInt(keyToStoreCount, profileUpdatedCount + 1).apply()
                return if (profileUpdatedCount == 0) ProfileStatus.SHOW_DETAILS else ProfileStatus.COMPLETE
            } else {
                if (profileUpdatedCount > 0) {
                    putInt(keyToStoreCount, 0).apply()
                }
                // The progress value is stored only for incomplete counts, so a count of 100
                // leaves the earlier progress value under the key.
                putInt(type, count).apply()
                return ProfileStatus.INCOMPLETE
            }
        }
    }
}
