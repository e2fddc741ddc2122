package ecid

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.edge.identity.Identity
import com.ey.common.sharedpreferences.SharedPreferencesUtils

private const val ECID_KEY = "ECID"

// Mode 0 requests the Experience Cloud ID and hands it to a mode 1 callback;
// mode 1 stores the received ID unless one is already stored.
class EcidSaver<T>(
    private val prefs: SharedPreferencesUtils?,
    private val mode: Int = 0
) : AdobeCallback<T> {
    override fun call(value: T) {
        when (mode) {
            // The value is ignored here. The ID arrives in a new mode 1 saver that shares the same
            // prefs.
            0 -> Identity.getExperienceCloudId(EcidSaver<String>(prefs, 1))

            else -> {
                // A value that is not a String or null throws ClassCastException.
                val ecid = value as String?
                val current = prefs?.getString(ECID_KEY, null)
                // A non-empty stored ID is never overwritten. With null prefs, nothing happens.
                if (current.isNullOrEmpty() && prefs != null) {
                    prefs.putString(ECID_KEY, ecid!!)
                }
            }
        }
    }
}
