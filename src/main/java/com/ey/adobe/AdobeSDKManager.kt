/*
 * Passes a push token to the Adobe SDK; the token is always set on MobileCore, and a non-empty
 * token is also registered with Campaign Classic together with the stored country.
 */
package com.ey.adobe

import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.MobileCore
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import timber.log.Timber

object AdobeSDKManager {

  /**
   * The caller assigns this before registering; while it is null, the country entry is sent with a
   * null value.
   */
  var sharedPreferencesUtils: SharedPreferencesUtils? = null

  fun registerPushIdentifier(newToken: String, userKey: String?) {
    MobileCore.setPushIdentifier(newToken)
    Timber.d("MobileCore.setPushIdentifier: ${newToken}")
    if (newToken.isNotEmpty()) {
      val country = sharedPreferencesUtils?.getCountry()
      CampaignClassic.registerDevice(
        newToken,
        userKey,
        mapOf(
          "country" to country
        ))

      Timber.d("CampaignClassic.registerDevice: ${newToken}")
    }
  }
}
