/*
 * Builds a fixed lookup from deeplink parameter names to values, combining the caller's booking
 * reference, surname and formatted language code with constant query fragments.
 */
package com.ixrerex.android.etihad.domain.repository.home

import com.ey.common.extentions.formatLanguageCode

object DeeplinkHelper {

    fun getDeeplinkReplacementMap(
        pnr: String,
        lastName: String,
        languageCode: String
    ): Map<String, String> {
        // Both "1ALanguage" and "language" get the same underscore-formatted code, and
        // "mobileAppParam" carries the flags of "mobileAppParamLocal" with percent-encoded
        // ampersands.
        return mapOf(
            "pnr" to pnr,
            "lastName" to lastName,
            "1ALanguage" to formatLanguageCode(code = languageCode, useUnderscore=true),
            "additionalAppParams" to "&WDS_ENABLE_BACKHOME=TRUE&WDS_ENABLE_GDPR=FALSE&WDS_MOBILEAPP_EMBEDDED=TRUE",
            "mobileAppParamLocal" to "&mobileApp=true&&WDS_MOBILEAPP_DEVICE=Android&&WDS_MOBILEAPP_OS=Android",
            "ssgMmbReturnEncodedDomain" to "https%3A%2F%2Fdigital.example",
            "language" to formatLanguageCode(code = languageCode, useUnderscore = true),
            "mobileAppParam" to "%26mobileApp=true&%26WDS_MOBILEAPP_DEVICE=Android&%26WDS_MOBILEAPP_OS=Android"
        )
    }
}
