package config

import application.BaseApplication
import preferences.PreferenceStore

/** Identity of the other app (app code, site, version) and whether a signed-in profile is stored. */
object AppConfig {
    private const val PROFILE_KEY = "PROFILE"
    private const val SITE_CODE_KEY = "SITE_CODE"

    @Volatile
    private var appCode: String = ""

    /** Package of the app's own code, against which white-label builds are told apart. */
    @JvmStatic
    fun getMainPackageName(): String = "com.dalrotia.mdesmdp"

    @JvmStatic
    fun setAppCode(code: String) {
        appCode = code
    }

    @JvmStatic
    fun getAppCode(): String = appCode

    @JvmStatic
    fun getSiteCode(): String = PreferenceStore.preferences.getString(SITE_CODE_KEY, "") ?: ""

    /** The installed version name, e.g. "5.3.1". */
    @JvmStatic
    fun getAppVersion(): String {
        val context = BaseApplication.context()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun isProfileAvailable(): Boolean = PreferenceStore.preferences.contains(PROFILE_KEY)
}
