package com.ey.model.eygbenefits

/**
 * Carries a language code and tier; both are required and non-null.
 */
data class GetUserBenefitsRequest(
    var langCode : String,
    var tier : String
)
