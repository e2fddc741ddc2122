package sitedb

import android.content.Context
import localization.LocalizedStrings
import preferences.PreferenceStore
import storage.CardSaver

/** Site data kept in the card store (when the SITE_DATA_IN_DB setting is on) as well as in memory. */
object SiteDataDatabase {
    fun isEnabled(context: Context): Boolean = PreferenceStore.preferences.getBoolean("SITE_DATA_IN_DB", true)

    fun storeSiteData(appData: String, siteParams: String, context: Context, siteCode: String) {
        LocalizedStrings.loadParams(appData, siteParams)
        CardSaver.save("appData_$siteCode", appData)
        CardSaver.save("siteParams", siteParams)
    }
}
