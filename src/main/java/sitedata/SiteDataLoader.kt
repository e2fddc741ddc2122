package sitedata

import android.content.Context
import config.AppConfig
import preferences.PreferenceStore
import util.FlagUtils
import java.io.IOException

/** Makes sure the site's data (the app data asset of the site) is there, and records the version it belongs to. */
object SiteDataLoader {
    fun load(context: Context, siteCode: String, callback: (Boolean) -> Unit) {
        val present = try {
            context.assets.open("www/custom/json/${siteCode}_appdata.json").close()
            true
        } catch (e: IOException) {
            false
        }
        if (present) {
            PreferenceStore.preferences.edit()
                .putBoolean("DB_DATA_IS_PRESENT", true)
                .putInt("storedAppVersion", FlagUtils.parseVersion(AppConfig.getAppVersion()))
                .apply()
        }
        callback(present)
    }
}
