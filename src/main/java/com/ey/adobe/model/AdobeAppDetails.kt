/*
 * Holds app and device details for analytics; toMap drops null fields so that only set values
 * appear, and deviceType is always present because it is non-null.
 */
package com.ey.adobe.model

data class AdobeAppDetails(
  var mid: String? = null,
  var os: String? = null,
  var userAgent: String? = null,
  var deviceType: String = "mobileapp",
  var connectionType: String? = null
) {
  fun toMap(): Map<String, Any> {
    return mapOf(
      "mid" to mid,
      "os" to os,
      "userAgent" to userAgent,
      "deviceType" to deviceType,
      "connectionType" to connectionType
    ).filterValues { it != null } as Map<String, Any>
  }
}
