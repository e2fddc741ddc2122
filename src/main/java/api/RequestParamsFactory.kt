/*
 * Assembles the trip refresh request map: REQ_URL when a base URL is set, and REQ_PARAMS with
 * booking reference, last name, app version and language.
 */
package api

import android.content.Context
import localization.LocalizedStrings
import network.RequestSettings

/** Builds the trip refresh request: REQ_URL (base URL + the tripRefreshPath site parameter) and REQ_PARAMS. */
object RequestParamsFactory {
    @JvmStatic
    fun create(context: Context, id: String, lastName: String, settings: RequestSettings): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        val path = LocalizedStrings.getConfigValue("tripRefreshPath")
        // Trimming gives one slash at the join: "api/" and "/trip" give "api/trip"; with an empty
        // base REQ_URL is absent.
        if (settings.baseUrl.isNotEmpty()) params["REQ_URL"] = settings.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
        params["REQ_PARAMS"] = mapOf(
            "REC_LOC" to id,
            "DIRECT_RETRIEVE_LASTNAME" to lastName,
            "APP_VERSION" to settings.appVersion,
            "LANGUAGE" to context.resources.configuration.locales[0].language.uppercase()
        )
        return params
    }
}
