package i8

import android.content.Context
import android.net.Uri
import u7.Environment

/** URLs of the back end's action servlet. */
object UrlBuilder {
    /** The action URL of [environment] for its site, within session [sessionId]. */
    fun buildActionUrl(context: Context, environment: Environment, sessionId: String): Uri =
        Uri.parse(environment.baseUrl).buildUpon()
            .appendPath("action")
            .appendQueryParameter("SITE", environment.siteCode)
            .appendQueryParameter("LANGUAGE", context.resources.configuration.locales[0].language.uppercase())
            .appendQueryParameter("SESSION_ID", sessionId)
            .build()
}
