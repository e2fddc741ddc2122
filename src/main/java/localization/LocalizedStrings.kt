package localization

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The other app's site data in memory: labels (texts by key), error texts, base parameters and
 * site parameters (settings such as checkinWindow). Missing keys read as "".
 */
object LocalizedStrings {
    private val labels = ConcurrentHashMap<String, String>()
    private val errors = ConcurrentHashMap<String, String>()
    private val baseParams = ConcurrentHashMap<String, String>()
    private val params = ConcurrentHashMap<String, String>()

    /** A site parameter. */
    fun getString(key: String): String = params[key] ?: baseParams[key] ?: ""

    /** A label text. */
    fun getText(key: String): String = labels[key] ?: ""

    /** A base (configuration) parameter. */
    fun getConfigValue(key: String): String = baseParams[key] ?: params[key] ?: ""

    fun getError(key: String): String = errors[key] ?: ""

    fun setLabels(values: Map<String, String>) = replace(labels, values)
    fun setErrorList(values: Map<String, String>) = replace(errors, values)
    fun setBaseParams(values: Map<String, String>) = replace(baseParams, values)
    fun setParams(values: Map<String, String>) = replace(params, values)

    fun isDataLoaded(): Boolean = labels.isNotEmpty() || params.isNotEmpty()

    /** Loads the labels of the site's app data (its "labels" object, else the whole object) and the site parameters. */
    fun loadParams(appData: String, siteParams: String) {
        if (isJson(appData)) {
            val data = toMap(appData, "labels")
            setLabels(data)
        }
        if (isJson(siteParams)) setParams(toMap(siteParams, null))
    }

    private fun isJson(text: String): Boolean = try {
        JSONObject(text)
        true
    } catch (e: JSONException) {
        false
    }

    private fun replace(target: MutableMap<String, String>, values: Map<String, String>) {
        target.clear()
        target.putAll(values)
    }

    private fun toMap(text: String, member: String?): Map<String, String> = try {
        val root = JSONObject(text)
        val json = member?.let { root.optJSONObject(it) } ?: root
        json.keys().asSequence().associateWith { json.optString(it) }
    } catch (e: JSONException) {
        emptyMap()
    }
}
