package g4

import localization.LocalizedStrings as SiteData

/** The site data ([localization.LocalizedStrings]) under the names the resource refresh uses. */
object LocalizedStrings {
    fun getSetting(key: String): String = SiteData.getString(key)

    fun getText(key: String): String = SiteData.getText(key)
}
