package x3

import android.net.Uri
import u7.Environment
import util.FlagUtils

/** Fills the placeholders {0}, {1}, ... of a URL setting. */
fun buildUrl(setting: String, args: List<String>): String = FlagUtils.format(setting, args)

/** The host part of the environment's base URL, with its scheme (https when [secure]) and without a path. */
fun getHost(environment: Environment, secure: Boolean): String {
    val uri = Uri.parse(environment.baseUrl)
    val scheme = if (secure) "https" else uri.scheme ?: "https"
    return if (uri.authority.isNullOrEmpty()) environment.baseUrl else "$scheme://${uri.authority}"
}

/** Whether a flag setting is on. */
fun isEnabled(setting: String?): Boolean = FlagUtils.parse(setting)
