/*
 * Holds error fields and gives two map forms with null fields removed: a flat map, and a map
 * nested two levels deep under fixed keys.
 */
package com.ey.adobe.model

data class AdobeErrorData(
  var errorCode: String? = null,
  var errorDetails: String? = null,
  var errorMessage: String? = null
) {
  fun toMap(): Map<String, Any> {
    return mapOf(
      "errorCode" to errorCode,
      "errorDetails" to errorDetails,
      "errorMessage" to errorMessage
    ).filterValues { it != null } as Map<String, Any>
  }

  /**
   * Unlike toMap, the outer keys stay even when every error field is null, which leaves an empty
   * inner errors map.
   */
  fun toNestedMap(): Map<String, Any> {
    return mapOf(
      "_etihadairways" to mutableMapOf(
        "errors" to mapOf(
          "errorDetails" to errorDetails,
          "errorMessage" to errorMessage,
          "errorCode" to errorCode
        ).filterValues { it != null }
      )
    )
  }
}
